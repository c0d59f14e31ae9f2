/*
 * Runs on the UI thread to empty the output view's words and hint, scroll it back to the top, and
 * give the fragment a fresh output buffer.
 */
package pe.gardano.pseudocode.ui.fragment;

import pe.gardano.pseudocode.ui.custom.ColorTextView;

class ClearOutputRunnable implements Runnable {

  private OutputInterpreterListener listener;

  /*package*/ ClearOutputRunnable(OutputInterpreterListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    ColorTextView outputView = listener.fragment.outputView;
    outputView.getWords().clear();
    outputView.refreshText();
    outputView.setHint("");
    outputView.scrollToTop();
    listener.fragment.outputBuffer = new StringBuilder();
  }
}
