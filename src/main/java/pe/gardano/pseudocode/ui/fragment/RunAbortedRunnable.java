/*
 * When the interpreter reports an aborted run, this asks the presenter, on the UI thread, to clear
 * its editor.
 */
package pe.gardano.pseudocode.ui.fragment;

class RunAbortedRunnable implements Runnable {

  private OutputInterpreterListener listener;

  /*package*/ RunAbortedRunnable(OutputInterpreterListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.fragment.presenter.clearEditor();
  }
}
