/*
 * OK button of the input prompt. It reads the dialog's text field, passes the text to the
 * fragment's current interpreter, and echoes it with a trailing newline in black in the output
 * view.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;

class PromptOkClickListener implements DialogInterface.OnClickListener {

  private PromptHolder promptHolder;

  /*package*/ PromptOkClickListener(PromptHolder promptHolder) {
    this.promptHolder = promptHolder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    EditText userInputEditText = (EditText) ((AlertDialog) dialog).findViewById(2131493012);
    String inputString = userInputEditText.getText().toString();
    // An empty field is sent as an empty string, whereas the error dialog's OK button sends null.
    promptHolder.listener.fragment.interpreter.setInput(inputString);
    promptHolder.listener.fragment.outputView.addWord(inputString + "\n", Color.BLACK);
    promptHolder.listener.fragment.outputView.refreshColors();
  }
}
