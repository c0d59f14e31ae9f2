package pe.gardano.pseudocode.core.logic;

import org.antlr.v4.runtime.DefaultErrorStrategy;
import org.antlr.v4.runtime.InputMismatchException;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Token;

/**
 * Installed by each grammar's parser: the first syntax error goes to the dialect's
 * ErrorHandling.logError, which reports it and throws, instead of being recovered from.
 */
public class ParseErrorStrategy extends DefaultErrorStrategy {

    private final Class<?> errorHandling;

    public ParseErrorStrategy(Class<?> errorHandling) {
        this.errorHandling = errorHandling;
    }

    @Override
    public void reportError(Parser recognizer, RecognitionException e) {
        Dialect.logError(errorHandling, e);
    }

    @Override
    public Token recoverInline(Parser recognizer) {
        Dialect.logError(errorHandling, new InputMismatchException(recognizer));
        return null;
    }

    @Override
    public void sync(Parser recognizer) {
    }
}
