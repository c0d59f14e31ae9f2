/*
 * Cancel button of the input error dialog. It tells the fragment's current interpreter that input
 * was cancelled, the same action as the prompt's cancel button.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.content.DialogInterface;

class ErrorCancelClickListener implements DialogInterface.OnClickListener {

  private PromptHolder promptHolder;

  /*package*/ ErrorCancelClickListener(PromptHolder promptHolder) {
    this.promptHolder = promptHolder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    promptHolder.listener.fragment.interpreter.cancelInput();
  }
}
