/*
 * Builds Spanish error text for the pseudocode interpreter and reports it. String constants are
 * fragments that the static builder methods join around a name, index or type word, and
 * getTypeString turns a value or a simple class name into the Spanish type word. sendErrorMessage
 * posts an error PseudocodeOutputEvent on the interpreter's shared event bus and then throws
 * RuntimeException, so every report stops the caller. The semanticError and runtimeError overloads
 * add a "<line:column>" prefix before reporting, while logError formats parser
 * RecognitionExceptions its own way.
 */
package pe.gardano.pseudocode.core.logic.spanish;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.TerminalNode;

import pe.gardano.pseudocode.core.eventbus.EventBus;
import pe.gardano.pseudocode.core.events.PseudocodeOutputEvent;
import pe.gardano.pseudocode.core.logic.Interpreter;

public class ErrorHandling {

    // General
    public static final String ERROR_SEMANTIC = "Error semántico";
    public static final String ERROR_RUNTIME = "Error en tiempo de ejecución";
    public static final String ERROR_EXECUTION_CANCELED = "Ejecución cancelada";

    // Data Types
    public static final String ERROR_INVALID_TYPE = "tipo de dato inválido";
    public static final String ERROR_INTEGER = "entero";
    public static final String ERROR_REAL = "real";
    public static final String ERROR_STRING = "cadena";
    public static final String ERROR_LOGIC = "logico";
    public static final String ERROR_INTEGER_OR_REAL = "entero o real";

    // Datatypes DB
    public static final String ERROR_INVALID_DATA_TYPE = "tipo no encontrado";

    // Symbols
    public static final String ERROR_INVALID_SYMBOL_1 = "el símbolo con nombre \"";
    public static final String ERROR_INVALID_SYMBOL_2 = "ya ha sido declarado \"";

    // Semantic
    public static final String ERROR_WAS_FOUND = ";\u200bse encontró: ";

    public static final String ERROR_INVALID_VARIABLE = "Variable no identificada";
    /**
     * This and the next fragment wrap a variable name, so the quote opened here is closed by the
     * one that starts ERROR_ARRAY_VARIABLE_2.
     */
    public static final String ERROR_ARRAY_VARIABLE_1 = "la variable \"";
    public static final String ERROR_ARRAY_VARIABLE_2 = "\" ya se inicializo como no arreglo";
    public static final String ERROR_ARRAY_VARIABLE_3 = "No se puede declarar ese valor en el arreglo";
    public static final String ERROR_SYMBOL_NAME_1 = "el simbolo con nombre \"";
    public static final String ERROR_SYMBOL_NAME_2 = "\" ya ha sido declarado";
    public static final String ERROR_INVALID_DATA = "Datos incorrectos";
    public static final String ERROR_INVALID_PARAMETERS = "Faltan parámetros de entrada";
    public static final String ERROR_INVALID_BOOLEAN = "Valor incorrecto para la variable booleana";
    public static final String BOOLEAN_TRUE ="verdadero";
    public static final String BOOLEAN_FALSE = "falso";
    public static final String ERROR_INVALID_OPERATOR = "operador desconocido";
    public static final String ERROR_VARIABLE_WITH_NAME_1 = "la variable con nombre \"";
    public static final String ERROR_VARIABLE_WITH_NAME_2 = "\" no ha sido inicializada";

    // Functions
    public static final String ERROR_FUNCTION_WITH_NAME_1 =  "la función con nombre \"";
    public static final String ERROR_FUNCTION_WITH_NAME_0 =  "la función \"";
    public static final String ERROR_FUNCTION_WITH_NAME_2 = "\" no ha sido declarada";
    public static final String ERROR_FUNCTION_WITH_NAME_3 = "\" retorna un valor que debe ir en una expresión";
    public static final String ERROR_FUNCTION_WITH_NAME_4 = "\" es usada en una expresión pero no retorna ningún valor";
    public static final String ERROR_FUNCTION_WITH_NAME_5 = "número incorrecto de parametros al llamar la función \"";
    public static final String ERROR_RETURN_VAR_CREATED = "la variable de retorno no fue creada";
    public static final String ERROR_RETURN_VAR_INITIALIZED = "variable de retorno no fue inicializada";

    public static final String ERROR_INCOMPATIBLE_DATA_TYPE = "tipos de datos incompatibles. Se esperaba: ";

    public static final String ERROR_DIVISION_BY_ZERO= "division entre 0";
    public static final String ERROR_BOOLEAN_NEGATION = "error en negación booleana";
    public static final String ERROR_ARITHMETIC_NEGATION = "error en negación aritmética";
    /**
     * The first three index fragments are joined by indexOutBoundExceptionForArray around the
     * index and the array name.
     */
    public static final String ERROR_INVALID_INDEX_1 = "El índice \"";
    public static final String ERROR_INVALID_INDEX_2 = "\" en el arreglo \"";
    public static final String ERROR_INVALID_INDEX_3 = "\" no es válido";
    public static final String ERROR_INVALID_INDEX_4 = "se accedió a una posición no valida del arreglo: ";

    /**
     * Goes by the runtime class of the value, not its declared type: 3.0 gives "real" and "hola"
     * gives "cadena". null fails every instanceof test and falls through to
     * ERROR_INVALID_DATA_TYPE.
     */
    public static String getTypeString(Object value) {
        if (value instanceof Integer) {
            return ERROR_INTEGER;
        } else if (value instanceof Double) {
            return ERROR_REAL;
        } else if (value instanceof Boolean){
            return ERROR_LOGIC;
        } else if (value instanceof String) {
            return ERROR_STRING;
        } else {
            return ERROR_INVALID_DATA_TYPE;
        }
    }

    /**
     * Matches only the exact simple class names, so "java.lang.Integer" or "integer" gives
     * ERROR_INVALID_DATA_TYPE, and a null type makes the String switch throw NullPointerException.
     */
    public static String getTypeString(String type) {
        switch (type) {
            case "Integer":
                return ERROR_INTEGER;
            case "Double":
                return ERROR_REAL;
            case "Boolean":
                return ERROR_LOGIC;
            case "String":
                return ERROR_STRING;
            default:
                return ERROR_INVALID_DATA_TYPE;
        }
    }

    public static String expectedDifferentTypeErrorMessage(String expected, Object found) {
        StringBuilder message = new StringBuilder();
        message
                .append(ERROR_INCOMPATIBLE_DATA_TYPE).append(expected)
                .append(ERROR_WAS_FOUND)
                .append(ErrorHandling.getTypeString(found));
        return message.toString();
    }

    /**
     * Both sides are mapped through the runtime class, so (1, true) yields the words "entero" and
     * "logico".
     */
    public static String expectedDifferentTypeErrorMessage(Object expected, Object found) {
        StringBuilder message = new StringBuilder();
        message
                .append(ERROR_INCOMPATIBLE_DATA_TYPE).append(getTypeString(expected))
                .append(ERROR_WAS_FOUND)
                .append(ErrorHandling.getTypeString(found));
        return message.toString();
    }

    /**
     * Uses the shorter "la función" prefix, which the not-declared message does not share.
     */
    public static String functionMustNotBeUsedInExpresionErrorMessage(String name) {
        StringBuilder message = new StringBuilder();
        message
                .append(ERROR_FUNCTION_WITH_NAME_0).append(name)
                .append(ERROR_FUNCTION_WITH_NAME_4);
        return message.toString();

    }

    public static String functionMustBeUsedInExpresionErrorMessage(String name) {
        StringBuilder message = new StringBuilder();
        message
                .append(ERROR_FUNCTION_WITH_NAME_0).append(name)
                .append(ERROR_FUNCTION_WITH_NAME_3);
        return message.toString();

    }

    public static String functionNotDeclaredErrorMessage(String name) {
        StringBuilder message = new StringBuilder();
        message
                .append(ERROR_FUNCTION_WITH_NAME_1).append(name)
                .append(ERROR_FUNCTION_WITH_NAME_2);
        return message.toString();
    }

    /**
     * The trailing quote closes the one opened at the end of ERROR_FUNCTION_WITH_NAME_5.
     */
    public static String incorrectNumberOfParametersErrorMessage(String name) {
        StringBuilder message = new StringBuilder();
        message
                .append(ERROR_FUNCTION_WITH_NAME_5).append(name)
                .append("\"");
        return message.toString();
    }

    /**
     * For array "a" and index 5 the result is: El índice "5" en el arreglo "a" no es válido.
     */
    public static String indexOutBoundExceptionForArray(String array, int index) {
        StringBuilder message = new StringBuilder();
        message
                .append(ERROR_INVALID_INDEX_1)
                .append(index)
                .append(ERROR_INVALID_INDEX_2).append(array)
                .append(ERROR_INVALID_INDEX_3);
        return message.toString();
    }

    // An integer value is accepted where an integer or a real is expected
    public static boolean sameType(Object expected, Object found) {
        // The check is one-way. sameType(2.5, 3) is true, but sameType(3, 2.5) is false because
        // found is a Double. If the first branch fails and expected or found is null, getClass
        // throws NullPointerException.
        if (Integer.class.isInstance(found) &&
                (Integer.class.isInstance(expected) || Double.class.isInstance(expected))) {
            return true;
        }
        return expected.getClass() == found.getClass();
    }

    /**
     * The position is appended with no quotes, through StringBuilder's Object append, so any value
     * type is accepted.
     */
    public static String invalidArrayPositionErrorMessage(Object position) {
        StringBuilder message = new StringBuilder();
        message
                .append(ERROR_INVALID_INDEX_4).append(position);
        return message.toString();
    }

    /**
     * Takes the opening fragment from ERROR_INVALID_SYMBOL_1 and the closing one from
     * ERROR_SYMBOL_NAME_2, so the name is quoted once: el símbolo con nombre "x" ya ha sido
     * declarado.
     */
    public static String variableAlreadyDeclaredErrorMessage(String name) {
        StringBuilder message = new StringBuilder();
        message
                .append(ERROR_INVALID_SYMBOL_1).append(name)
                .append(ERROR_SYMBOL_NAME_2);
        return message.toString();
    }

    /**
     * The closing fragment is written inline; it has no constant of its own.
     */
    public static String variableNotDeclaredErrorMessage(String name) {
        StringBuilder message = new StringBuilder();
        message
                .append(ERROR_VARIABLE_WITH_NAME_1).append(name)
                .append("\" no ha sido declarada");
        return message.toString();
    }


    public static String variableNotInitializedErrorMessage(String name) {
        StringBuilder message = new StringBuilder();
        message
                .append(ERROR_VARIABLE_WITH_NAME_1).append(name)
                .append(ERROR_VARIABLE_WITH_NAME_2);
        return message.toString();
    }

    /* GENERIC MESSAGES */

    public static void sendErrorMessage(String message) {
        // The event is posted before the throw, so listeners on the bus get the text even though
        // the exception unwinds the caller. Callers should treat this void method as one that does
        // not return.
        EventBus mainEventBus =  Interpreter.getEventBusInstance();
        PseudocodeOutputEvent outputEvent = new PseudocodeOutputEvent();
        outputEvent.setError(true);
        outputEvent.setMessage(message);
        mainEventBus.post(outputEvent);
        // The exception carries the same formatted text, so a catcher can read it without
        // listening to the bus.
        throw new RuntimeException(message);
    }

    public static void semanticError(int line, int charPos, String message) {
        // line and charPos go in as given, with no +1 added here. The format adds the label, a
        // period and a newline, e.g. (3, 5, "x") gives "<3:5> Error semántico: x.\n".
        sendErrorMessage(String.format("<%d:%d> Error semántico: %s.\n", line, charPos, message));
    }

    public static void semanticError(ParserRuleContext nodeContext, String message) {
        sendErrorMessage(String.format("<%d:%d> Error semántico: %s.\n",
                nodeContext.getStart().getLine(),
                nodeContext.getStart().getCharPositionInLine() + 1,
                message));
    }

    public static void semanticError(TerminalNode tnode, String message) {
        // Adds the same +1 to the token position, then calls the int overload so the formatting
        // lives in one place.
        semanticError(tnode.getSymbol().getLine(), tnode.getSymbol().getCharPositionInLine() + 1, message);
    }

    /**
     * Same prefix and 1-based column as the semantic overload, labelled as a runtime error
     * instead.
     */
    public static void runtimeError(ParserRuleContext nodeContext, String message){
        sendErrorMessage(String.format("<%d:%d> Error en tiempo de ejecución: %s.\n",
                nodeContext.getStart().getLine(),
                nodeContext.getStart().getCharPositionInLine() + 1,
                message));
    }

    /**
     * Token version of the runtime report, with the column made 1-based from the terminal's
     * symbol.
     */
    public static void runtimeError(TerminalNode tnode, String message){
        sendErrorMessage(String.format("<%d:%d> Error en tiempo de ejecución: %s.\n",
                tnode.getSymbol().getLine(),
                tnode.getSymbol().getCharPositionInLine() + 1,
                message));
    }

    /**
     * Unlike the other reports, the column stays 0-based, the location goes in square brackets,
     * and the token's raw text follows: "Datos incorrectos : [2:7] = foo".
     */
    public static void logError(RecognitionException e) {
        EventBus mainEventBus =  Interpreter.getEventBusInstance();
        PseudocodeOutputEvent outputEvent = new PseudocodeOutputEvent();
        outputEvent.setError(true);
        Token currentToken = e.getOffendingToken();
        String message = "Datos incorrectos : [" +currentToken.getLine()+":"+currentToken.getCharPositionInLine()+"] = "+currentToken.getText();
        outputEvent.setMessage(message);
        mainEventBus.post(outputEvent);
        // This exception has no message, so the text reaches users only through the event posted
        // above.
        throw new RuntimeException();
    }

}
