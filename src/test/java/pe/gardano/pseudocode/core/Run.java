/*
 * Listener for interpreter tests that collects written text, error text, screen clears, prompts
 * and finish callbacks. list hands all inputs over up front and starts a non-interactive run.
 * interactive answers each prompt from the queue given to the constructor. Tests read the fields
 * right after either method returns.
 */
package pe.gardano.pseudocode.core;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedList;

import pe.gardano.pseudocode.core.logic.Interpreter;
import pe.gardano.pseudocode.core.logic.InterpreterListener;

/**
 * Runs a program and records what its listener receives. Input requests are answered from another
 * thread, while the program waits, as the app does; with no answer left the run is cancelled.
 */
class Run implements InterpreterListener {

    final StringBuilder output = new StringBuilder();
    final StringBuilder errors = new StringBuilder();
    int clears;
    int prompts;
    int finishes;
    boolean success;
    /**
     * Message passed to onFinishFail. It stays null after a syntax error even though finishes
     * counts that run, as SpanishTest asserts.
     */
    String failure;
    private final Interpreter interpreter;
    private final Deque<String> answers;

    Run(Interpreter interpreter, String... answers) {
        this.interpreter = interpreter;
        // ArrayDeque takes no null elements, so no answer may be null. poll returns null only once
        // the queue is empty.
        this.answers = new ArrayDeque<>(Arrays.asList(answers));
    }

    static Run interactive(Interpreter interpreter, String code, String... answers) {
        Run run = new Run(interpreter, answers);
        interpreter.startParsing(code, run, true);
        return run;
    }

    static Run list(Interpreter interpreter, String code, String... inputs) {
        Run run = new Run(interpreter);
        // This Run gets no answers. A prompt that still reaches onInputEvent in list mode, such as
        // the Misil sample's key wait, therefore cancels the run.
        interpreter.startParsing(code, new LinkedList<>(Arrays.asList(inputs)), run, false);
        return run;
    }

    @Override
    public void onMessage(String message) {
        output.append(message);
    }

    @Override
    public void onErrorMessage(String message) {
        errors.append(message);
    }

    @Override
    public void onClearScreen() {
        clears++;
    }

    @Override
    public void onInputEvent(String message) {
        prompts++;
        // Answers are polled on the calling thread, so they go out in prompt order. SpanishTest's
        // "4", "7", "9", "" answer three Leer statements and one Esperar Tecla.
        final String answer = answers.poll();
        new Thread(() -> {
            if (answer == null) {
                interpreter.cancel();
            } else {
                interpreter.setInputValue(answer);
            }
        }).start();
    }

    @Override
    public void onFinishSuccessful() {
        finishes++;
        success = true;
    }

    @Override
    public void onFinishFail(String message) {
        finishes++;
        failure = message;
    }
}
