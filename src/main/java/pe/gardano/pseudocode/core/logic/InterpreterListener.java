package pe.gardano.pseudocode.core.logic;

/**
 * Receives a run's output, errors, input requests and its single final callback, on the thread
 * that runs the program.
 */
public interface InterpreterListener {

    void onMessage(String message);

    void onErrorMessage(String message);

    void onClearScreen();

    /**
     * The program waits for setInputValue (or cancel). A null name means "press a key".
     */
    void onInputEvent(String message);

    void onFinishSuccessful();

    void onFinishFail(String message);
}
