/*
 * Runs on the UI thread to show a dialog for an interpreter input request. A non-null message
 * opens the input prompt with that message, and a null message opens an error dialog instead. The
 * buttons of either dialog get listeners that hold this object and reach the fragment through it.
 */
package pe.gardano.pseudocode.ui.fragment;

import pe.gardano.pseudocode.util.DialogHelper;

class PromptHolder implements Runnable {

  final OutputInterpreterListener listener;
  private String message;

/*package*/ PromptHolder(OutputInterpreterListener listener, String message) {
    this.listener = listener;
    this.message = message;
  }

  @Override
  public void run() {
    if (message != null) {
      DialogHelper.showInputDialog(listener.fragment.activity, listener.fragment.inputTitle, new PromptOkClickListener(this), listener.fragment.okLabel,
                                   new PromptCancelClickListener(this), message);
    } else {
      DialogHelper.showErrorDialog(listener.fragment.activity, listener.fragment.errorTitle, listener.fragment.inputTitle, new ErrorOkClickListener(this),
                                   listener.fragment.okLabel, new ErrorCancelClickListener(this));
    }
  }
}
