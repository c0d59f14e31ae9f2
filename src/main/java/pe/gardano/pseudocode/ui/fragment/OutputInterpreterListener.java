/*
 * Forwards each interpreter callback, which may arrive off the UI thread, to the activity's UI
 * thread as a small Runnable. Each Runnable carries this listener and any text. The callbacks only
 * post work and return, and the view changes happen later in the order they were posted.
 */
package pe.gardano.pseudocode.ui.fragment;

import pe.gardano.pseudocode.core.logic.InterpreterListener;

class OutputInterpreterListener implements InterpreterListener {

  /**
   * Every posted Runnable reads this field to reach the fragment's views, dialog strings and
   * interpreter.
   */
  final CodeOutputFragment fragment;

/*package*/ OutputInterpreterListener(CodeOutputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void clearOutput() {
    fragment.activity.runOnUiThread(new ClearOutputRunnable(this));
  }

  @Override
  public final void notifyRunAborted() {
    fragment.activity.runOnUiThread(new RunAbortedRunnable(this));
  }

  @Override
  public final void notifyRunFinished() {
    fragment.activity.runOnUiThread(new RunFinishedRunnable(this));
  }

  @Override
  public final void printError(String text) {
    fragment.activity.runOnUiThread(new PrintErrorRunnable(this, text));
  }

  @Override
  public final void printOutput(String text) {
    fragment.activity.runOnUiThread(new PrintOutputRunnable(this, text));
  }

  @Override
  public final void showPromptDialog(String message) {
    fragment.activity.runOnUiThread(new PromptHolder(this, message));
  }
}
