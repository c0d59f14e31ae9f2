/*
 * After a run finishes, this clears the presenter's editor on the UI thread, the same action taken
 * for an aborted run.
 */
package pe.gardano.pseudocode.ui.fragment;

/*package*/ class RunFinishedRunnable implements Runnable {

  private OutputInterpreterListener listener;

  /*package*/ RunFinishedRunnable(OutputInterpreterListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.fragment.presenter.clearEditor();
  }
}
