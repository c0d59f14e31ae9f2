/*
 * OK button of the input error dialog. It gives the fragment's current interpreter a null input
 * instead of typed text.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.content.DialogInterface;

class ErrorOkClickListener implements DialogInterface.OnClickListener {

  private PromptHolder promptHolder;

  /*package*/ ErrorOkClickListener(PromptHolder promptHolder) {
    this.promptHolder = promptHolder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    promptHolder.listener.fragment.interpreter.setInput(null);
  }
}
