/*
 * Cancel button of the input prompt. It tells the fragment's current interpreter that input was
 * cancelled and echoes nothing to the output.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.content.DialogInterface;

class PromptCancelClickListener implements DialogInterface.OnClickListener {

  private PromptHolder promptHolder;

  /*package*/ PromptCancelClickListener(PromptHolder promptHolder) {
    this.promptHolder = promptHolder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    promptHolder.listener.fragment.interpreter.cancelInput();
  }
}
