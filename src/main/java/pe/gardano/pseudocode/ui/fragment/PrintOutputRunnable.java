/*
 * On the UI thread, appends normal interpreter output to the output view in black, then recolours
 * the view so the added text appears.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.graphics.Color;

/*package*/ class PrintOutputRunnable implements Runnable {

  private OutputInterpreterListener listener;
  private String text;

  /*package*/ PrintOutputRunnable(OutputInterpreterListener listener, String text) {
    this.listener = listener;
    this.text = text;
  }

  @Override
  public void run() {
    listener.fragment.outputView.addWord(text, Color.BLACK);
    listener.fragment.outputView.refreshColors();
  }
}
