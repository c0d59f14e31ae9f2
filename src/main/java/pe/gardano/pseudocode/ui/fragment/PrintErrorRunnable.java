/*
 * On the UI thread, appends interpreter error text to the output view in red, then recolours the
 * view so the new text shows.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.graphics.Color;

/*package*/ class PrintErrorRunnable implements Runnable {

  private OutputInterpreterListener listener;
  private String text;

  /*package*/ PrintErrorRunnable(OutputInterpreterListener listener, String text) {
    this.listener = listener;
    this.text = text;
  }

  @Override
  public void run() {
    listener.fragment.outputView.addWord(text, Color.RED);
    listener.fragment.outputView.refreshColors();
  }
}
