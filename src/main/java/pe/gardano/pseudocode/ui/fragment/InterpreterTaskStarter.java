/*
 * Starts a new thread running an InterpreterTask for whichever interpreter the fragment holds when
 * run is called, not when this object is built.
 */
package pe.gardano.pseudocode.ui.fragment;

import pe.gardano.pseudocode.core.logic.Interpreter;
import pe.gardano.pseudocode.core.logic.InterpreterTask;

public class InterpreterTaskStarter implements Runnable {

  private CodeOutputFragment fragment;

  public InterpreterTaskStarter(CodeOutputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    Interpreter interpreter = fragment.interpreter;
    new Thread(new InterpreterTask(interpreter)).start();
  }
}
