package pe.gardano.pseudocode.core.logic;

/**
 * Result of Interpreter.validateCode, which only parses.
 */
public interface InterpreterValidatorListener {

    void onSuccess();

    void onError();
}
