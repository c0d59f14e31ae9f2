/*
 * Builds the interpreter's user-facing error text and reports it. The message helpers join fixed
 * fragments with a quoted name, an index or type words. getTypeString turns a Java class or class
 * name into a pseudocode type word. semanticError, runtimeError and logError post a
 * PseudocodeOutputEvent, flagged as an error, on the event bus that Interpreter shares, and then
 * throw a RuntimeException that stops the run. sameType checks whether a found value may stand
 * where an expected one was required.
 */
package pe.gardano.pseudocode.core.logic.english;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.TerminalNode;

import pe.gardano.pseudocode.core.eventbus.EventBus;
import pe.gardano.pseudocode.core.events.PseudocodeOutputEvent;
import pe.gardano.pseudocode.core.logic.Interpreter;

/**
 * Holds no state. Every reporting method here ends by throwing, so code after a call to one of
 * them never runs.
 */
public class ErrorHandling {
    public static final String ERROR_EXECUTION_CANCELED = "Execution canceled";
    public static final String ERROR_RUNTIME = "Runtime Error";
    public static final String ERROR_SEMANTIC = "Semantic error";
    public static final String ERROR_INVALID_DATA_TYPE = "type not found";
    public static final String ERROR_STRING = "string";
    public static final String ERROR_INCOMPATIBLE_DATA_TYPE = "incompatible data type. Was expected: ";
    public static final String ERROR_FUNCTION_WITH_NAME_0 = "the function \"";
    public static final String ERROR_FUNCTION_WITH_NAME_1 = "the function with name\"";
    public static final String ERROR_FUNCTION_WITH_NAME_2 = "\" has not been declared";
    public static final String ERROR_FUNCTION_WITH_NAME_3 = "\" returns a value that must go in an expression";
    public static final String ERROR_FUNCTION_WITH_NAME_4 = "\" is used in an expression but returns no value";
    public static final String ERROR_FUNCTION_WITH_NAME_5 = "n\u00famero incorrecto de parametros al llamar la funci\u00f3n \"";
    public static final String ERROR_SYMBOL_NAME_1 = "the symbol with name \"";
    public static final String ERROR_SYMBOL_NAME_2 = "\" has already been declared";
    public static final String ERROR_WAS_FOUND = ";\u200bwas found: ";
    public static final String ERROR_INTEGER = "integer";
    public static final String ERROR_INTEGER_OR_REAL = "integer or real";
    public static final String ERROR_REAL = "real";
    public static final String ERROR_LOGIC = "logical";
    public static final String BOOLEAN_TRUE = "true";
    public static final String BOOLEAN_FALSE = "false";
    public static final String ERROR_INVALID_TYPE = "invalid data type";
    public static final String ERROR_DIVISION_BY_ZERO = "division between 0";
    public static final String ERROR_INVALID_SYMBOL_1 = "the symbol with name \"";
    public static final String ERROR_INVALID_SYMBOL_2 = "has already been declared \"";
    public static final String ERROR_INVALID_PARAMETERS = "Input parameters are missing";
    public static final String ERROR_INVALID_INDEX_1 = "The index \"";
    public static final String ERROR_INVALID_INDEX_2 = "\" in the array \"";
    public static final String ERROR_INVALID_INDEX_3 = "\" it's not valid";
    public static final String ERROR_INVALID_INDEX_4 = "an invalid position of the array was accessed:";
    public static final String ERROR_ARRAY_VARIABLE_1 = "the variable \"";
    public static final String ERROR_ARRAY_VARIABLE_2 = "\" already initialized as not array";
    public static final String ERROR_ARRAY_VARIABLE_3 = "can not declare that value in the array";
    public static final String ERROR_VARIABLE_WITH_NAME_1 = "the variable named \"";
    public static final String ERROR_VARIABLE_WITH_NAME_2 = "\" has not been initialized";
    public static final String ERROR_INVALID_VARIABLE = "Unidentified variable";
    public static final String ERROR_INVALID_DATA = "Incorrect data";
    public static final String ERROR_INVALID_OPERATOR = "unknown operator";
    public static final String ERROR_INVALID_BOOLEAN = "Incorrect Value for Boolean Variable";
    public static final String ERROR_RETURN_VAR_CREATED = "return variable was not created";
    public static final String ERROR_RETURN_VAR_INITIALIZED = "return variable not initialized";
    public static final String ERROR_ARITHMETIC_NEGATION = "error in arithmetic negation";
    public static final String ERROR_BOOLEAN_NEGATION = "error in Boolean negation";

    /**
     * Both arguments are runtime values, each mapped through getTypeString(Object). For example,
     * (1, "a") gives the incompatible-type fragment, then "integer", then the was-found fragment,
     * then "string".
     */
    public static String expectedDifferentTypeErrorMessage(Object expected, Object found) {
        return  ERROR_INCOMPATIBLE_DATA_TYPE + getTypeString(expected) + ERROR_WAS_FOUND + getTypeString(found);
    }

    /**
     * Java picks this overload whenever the first argument's static type is String. The expected
     * text, such as ERROR_INTEGER_OR_REAL, is then inserted as is, and only the found value is
     * mapped.
     */
    public static String expectedDifferentTypeErrorMessage(String expected, Object found) {

        return  ERROR_INCOMPATIBLE_DATA_TYPE + expected + ERROR_WAS_FOUND + getTypeString(found);
    }

    /**
     * The match is exact and case-sensitive, so "integer" or "java.lang.Integer" falls to "type
     * not found". A null argument makes the switch throw NullPointerException.
     */
    public static String getTypeString(String type) {

        switch (type) {
            case "Integer":
                return  ERROR_INTEGER;
            case "Double":
                return  ERROR_REAL;
            case "Boolean":
                return  ERROR_LOGIC;
            case "String":
                return  ERROR_STRING;
            default:
                return  ERROR_INVALID_DATA_TYPE;
        }
    }

    /**
     * Uses instanceof, so null and any other class, such as Long, Float or an array, gives "type
     * not found".
     */
    public static String getTypeString(Object value) {

        if (value instanceof Integer) {
            return  ERROR_INTEGER;
        } else if (value instanceof Double) {
            return  ERROR_REAL;
        } else if (value instanceof Boolean) {
            return  ERROR_LOGIC;
        } else if (value instanceof String) {
            return  ERROR_STRING;
        }else {
            return  ERROR_INVALID_DATA_TYPE;
        }
    }

    /**
     * The name sits between the quote opened by ERROR_FUNCTION_WITH_NAME_0 and the one that starts
     * the suffix. For example, "f" gives: the function "f" returns a value that must go in an
     * expression.
     */
    public static String functionMustBeUsedInExpresionErrorMessage(String name) {
        return ERROR_FUNCTION_WITH_NAME_0 + name + ERROR_FUNCTION_WITH_NAME_3;
    }

    public static String functionMustNotBeUsedInExpresionErrorMessage(String name) {
        return ERROR_FUNCTION_WITH_NAME_0 + name + ERROR_FUNCTION_WITH_NAME_4;
    }

    public static String functionNotDeclaredErrorMessage(String name) {
        return ERROR_FUNCTION_WITH_NAME_1 + name + ERROR_FUNCTION_WITH_NAME_2;
    }

    /**
     * Builds the symbol prefix followed by the "has already been declared" suffix.
     */
    public static String variableAlreadyDeclaredErrorMessage(String name) {
        return ERROR_INVALID_SYMBOL_1 + name + ERROR_SYMBOL_NAME_2;
    }

    /**
     * Shares the "has not been declared" suffix with the function message. For example, "x" gives:
     * the variable named "x" has not been declared.
     */
    public static String variableNotDeclaredErrorMessage(String name) {
        return ERROR_VARIABLE_WITH_NAME_1 + name + ERROR_FUNCTION_WITH_NAME_2;
    }

    public static String variableNotInitializedErrorMessage(String name) {
        return ERROR_VARIABLE_WITH_NAME_1 + name + ERROR_VARIABLE_WITH_NAME_2;
    }

    /**
     * The trailing quote closes the one left open at the end of ERROR_FUNCTION_WITH_NAME_5.
     */
    public static String incorrectNumberOfParametersErrorMessage(String name) {
        return  ERROR_FUNCTION_WITH_NAME_5 + name + "\"";
    }

    /**
     * For example, key "a" with index 5 gives: The index "5" in the array "a" it's not valid.
     */
    public static String indexOutBoundExceptionForArray(String key, int index) {
        return  ERROR_INVALID_INDEX_1 +index+ ERROR_INVALID_INDEX_2 +key  + ERROR_INVALID_INDEX_3;
    }

    public static String invalidArrayPositionErrorMessage(Object position) {
        return  ERROR_INVALID_INDEX_4 + position;
    }

    /**
     * Line and position are used exactly as passed, with no +1, unlike the node-based overloads.
     * For example, (3, 4, "x") gives "<3:4> Semantic error: x." followed by a newline.
     */
    public static void semanticError(int line, int pos, String message) {
        String errorMessage = String.format("<%d:%d> Semantic error: %s.\n", line, pos, message);
        sendErrorMessage(errorMessage);
    }

    public static void semanticError(ParserRuleContext context, String message) {
        String errorMessage = String.format("<%d:%d> " + ERROR_SEMANTIC + ": %s.\n", context.getStart().getLine(), context.getStart().getCharPositionInLine() + 1, message);
        sendErrorMessage(errorMessage);
    }

    /**
     * Takes the position from the terminal's own token rather than from a rule's start token.
     */
    public static void semanticError(TerminalNode ctx, String message) {
        String errorMessage = String.format("<%d:%d> " + ERROR_SEMANTIC + ": %s.\n", ctx.getSymbol().getLine(), ctx.getSymbol().getCharPositionInLine() + 1, message);
        sendErrorMessage(errorMessage);
    }

    /**
     * Same format as the semantic overloads, but labelled "Runtime Error". The caller is aborted
     * by the throw in sendErrorMessage.
     */
    public static void runtimeError(ParserRuleContext context, String message) {
        String errorMessage = String.format("<%d:%d> " + ERROR_RUNTIME + ": %s.\n", context.getStart().getLine(), context.getStart().getCharPositionInLine() + 1, message);
        sendErrorMessage(errorMessage);
    }

    public static void runtimeError(TerminalNode ctx, String message) {
        String errorMessage = String.format("<%d:%d> " + ERROR_RUNTIME + ": %s.\n", ctx.getSymbol().getLine(), ctx.getSymbol().getCharPositionInLine() + 1, message);
        sendErrorMessage(errorMessage);
    }

    /**
     * The event is posted before the throw so that listeners get the formatted text even though
     * the call stack unwinds. The exception carries the same text, which InterpreterEnglish passes
     * to onFinishFail through getMessage().
     */
    public static void sendErrorMessage(String errorMessage) {
        EventBus eventBus = Interpreter.getEventBusInstance();
        final PseudocodeOutputEvent event = new PseudocodeOutputEvent();
        event.setError(true);
        event.setMessage(errorMessage);
        eventBus.post(event);
        throw new RuntimeException(errorMessage);
    }

    /**
     * Reports the offending token's raw 0-based column, unlike the other reporters. The thrown
     * RuntimeException has no message, so a caller that reads getMessage() gets null.
     */
    public static void logError(RecognitionException ex) {
        EventBus eventBus = Interpreter.getEventBusInstance();
        final PseudocodeOutputEvent event = new PseudocodeOutputEvent();
        event.setError(true);
        Token offendingToken = ex.getOffendingToken();
        event.setMessage(ERROR_INVALID_DATA +" : ["+ offendingToken.getLine()+":"+offendingToken.getCharPositionInLine()+"] = "+offendingToken.getText());
        eventBus.post(event);
        throw new RuntimeException();
    }

    // An Integer value is also accepted where an Integer or a Double was expected
    public static boolean sameType(Object expected, Object found) {

        // A null argument throws NullPointerException. Order matters: the first argument is the
        // expected value and the second the found one, so (2.0, 3) is true but (3, 2.0) is false.
        if ((expected.getClass() == found.getClass())) {
            // Identical classes match, such as (1, 2) or ("a", "b").
            return true;
        } else if (Integer.class.isInstance(found) && (Integer.class.isInstance(expected) || Double.class.isInstance(expected))) {
            return true;
        }
        // Boolean and String values never match each other or either numeric type.
        return false;
    }

}
