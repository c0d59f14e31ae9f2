/*
 * Walks the tree top-down. Each statement is dispatched on the rule name of its first child, and
 * each expression is evaluated recursively into a boxed Java value. Variables sit in a scope map
 * keyed by lowercased name. A subprocess call builds a fresh map from its argument values, swaps
 * it in for the body and restores the caller's map afterwards. A read either posts an input event
 * or takes the next entry of the shared input list. Each check raises its error through the
 * Dialect helpers, so the first failure ends the whole run.
 */
package pe.gardano.pseudocode.core.logic;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;

import pe.gardano.pseudocode.core.events.PseudocodeClearScreenEvent;
import pe.gardano.pseudocode.core.events.PseudocodeInputEvent;
import pe.gardano.pseudocode.core.events.PseudocodeOutputEvent;

/**
 * Runs a parsed program; the semantics of all three dialects. Values are Integer, Double, String
 * and Boolean; an Integer goes where a Real is declared (and is stored as a Double). Output, clear
 * screen and input requests are posted on the event bus for the running Interpreter; errors go
 * through the dialect's ErrorHandling, which posts and throws. An interrupt of the running thread
 * (Interpreter.cancel) ends the run with ERROR_EXECUTION_CANCELED.
 */
public class BaseMainVisitor<T> extends AbstractParseTreeVisitor<T> {

    /**
     * One declared name. Its type is fixed when it is declared. value holds a scalar and stays
     * null until assigned; array stays null until the name is dimensioned, and its elements then
     * start as null.
     */
    private static class Variable {
        final Class<?> type;
        Object value;
        Object[] array;

        Variable(Class<?> type) {
            this.type = type;
        }
    }

    private final Dialect dialect;
    /**
     * Subprocesses by lowercased name. The map is read at each call, so it must already be filled
     * when the program runs.
     */
    private final Map<String, ParserRuleContext> procedures;
    private final LinkedList<String> inputList;
    private boolean readInputRequired = true;
    /**
     * Not final because a call replaces it with the callee's frame. A subprocess body therefore
     * sees only its parameters and the names it defines itself, never the caller's variables.
     */
    private Map<String, Variable> scope = new HashMap<>();

    protected BaseMainVisitor(Dialect dialect, Map<String, ParserRuleContext> procedures, LinkedList<String> inputList) {
        this.dialect = dialect;
        this.procedures = procedures;
        this.inputList = inputList;
    }

    /**
     * True: each read asks the Interpreter's listener; false: each read takes the next list entry.
     */
    public void setReadInputRequired(boolean readInputRequired) {
        this.readInputRequired = readInputRequired;
    }

    /**
     * Only the blocks under mainProgram run here; a subprocess body runs only when it is called.
     * With no mainProgram child, children receives a null context and returns an empty list, so
     * nothing runs.
     */
    public T visitParse(ParserRuleContext pseint) {
        for (ParserRuleContext block : dialect.children(dialect.child(pseint, "mainProgram"), "block")) {
            execute(block);
        }
        return null;
    }

    // ---- statements ----

    private void execute(ParserRuleContext block) {
        for (ParserRuleContext statement : dialect.children(block, "statement")) {
            ParserRuleContext s = (ParserRuleContext) statement.getChild(0);
            // Checked before every statement, so a cancel takes effect at the next statement, even
            // inside a long loop.
            checkCanceled(s);
            switch (dialect.rule(s)) {
                case "define":
                    define(s);
                    break;
                case "dimension":
                    for (ParserRuleContext variable : dialect.children(s, "variable")) {
                        dimension(variable);
                    }
                    break;
                case "assign":
                    assign(dialect.child(s, "variable"), evaluate(dialect.child(s, "expr")));
                    break;
                case "write":
                    write(s);
                    break;
                case "read":
                    read(dialect.child(s, "variable"));
                    break;
                case "clearScreen":
                    Interpreter.getEventBusInstance().post(new PseudocodeClearScreenEvent());
                    break;
                case "waitStmt":
                    waitFor(s);
                    break;
                case "ifStmt":
                    List<ParserRuleContext> blocks = dialect.children(s, "block");
                    if (condition(dialect.child(s, "expr"))) {
                        execute(blocks.get(0));
                    } else if (blocks.size() > 1) {
                        execute(blocks.get(1));
                    }
                    break;
                case "switchStmt":
                    switchCase(s);
                    break;
                case "repeatStmt":
                    // The body always runs once and repeats until the condition becomes true. The
                    // extra cancel check covers a body with no statements, where execute never
                    // checks.
                    do {
                        execute(dialect.child(s, "block"));
                        checkCanceled(s);
                    } while (!condition(dialect.child(s, "expr")));
                    break;
                case "forStmt":
                    forLoop(s);
                    break;
                // Any rule not listed is taken to be a subprocess call used as a statement, so
                // that subprocess must not return a value.
                default: // call
                    call(s, false);
            }
        }
    }

    private void define(ParserRuleContext s) {
        // Only the rule name of the type keyword matters: integerType maps to Integer, realType to
        // Double, textType to String, and anything else to Boolean.
        String type = dialect.rule(dialect.child(s, "typeName").getChild(0));
        for (TerminalNode name : dialect.identifiers(s)) {
            // A name already in the current scope, whether a variable or a parameter, cannot be
            // declared again.
            if (scope.containsKey(Dialect.key(name))) {
                throw dialect.semanticError(s, dialect.message("variableAlreadyDeclaredErrorMessage", name.getText()));
            }
            scope.put(Dialect.key(name), new Variable(type.equals("integerType") ? Integer.class
                    : type.equals("realType") ? Double.class : type.equals("textType") ? String.class : Boolean.class));
        }
    }

    private void dimension(ParserRuleContext variable) {
        TerminalNode name = dialect.identifiers(variable).get(0);
        Variable v = lookup(variable, name);
        ParserRuleContext size = dialect.child(variable, "expr");
        // The name must be declared, must not hold a scalar value, and must be written with a
        // size, e.g. a[5].
        if (v.value != null || size == null) {
            throw dialect.semanticError(variable, arrayMessage(name));
        }
        Object length = evaluate(size);
        // The size must be an Integer of at least 1. 5 is accepted, while 0 or 5.0 fail as an
        // invalid position.
        if (!(length instanceof Integer) || (Integer) length < 1) {
            throw dialect.runtimeError(variable, dialect.invalidPosition(length));
        }
        v.array = new Object[(Integer) length];
    }

    private void write(ParserRuleContext s) {
        StringBuilder text = new StringBuilder();
        for (ParserRuleContext expr : dialect.children(s, "expr")) {
            // Values are joined with no separator. Writing 3 and 2.0 gives "32", since format
            // prints the whole real 2.0 as "2".
            text.append(format(evaluate(expr)));
        }
        if (dialect.child(dialect.child(s, "writeKw"), "noNewline") == null) {
            text.append('\n');
        }
        PseudocodeOutputEvent output = new PseudocodeOutputEvent();
        output.setMessage(text.toString());
        Interpreter.getEventBusInstance().post(output);
    }

    private void read(ParserRuleContext variable) {
        Variable v = lookup(variable, dialect.identifiers(variable).get(0));
        String raw;
        if (readInputRequired) {
            // The listener is told the variable's source text, e.g. a[i] for an element.
            raw = requestInput(variable, variable.getText());
        } else if (inputList == null || inputList.isEmpty()) {
            throw dialect.runtimeError(variable, dialect.text("ERROR_INVALID_PARAMETERS"));
        } else {
            raw = inputList.poll();
        }
        // A missing value becomes the empty string. A text variable stores it, and a numeric
        // variable then fails parsing.
        raw = raw == null ? "" : raw;
        Object value;
        try {
            // Numbers are parsed after trimming, so " 12 " gives 12 for an Integer, while "1.5"
            // fails for an Integer. Text keeps the raw input untrimmed. For a logical variable
            // this holds the raw string until it is replaced below.
            value = v.type == Integer.class ? (Object) Integer.valueOf(raw.trim())
                    : v.type == Double.class ? (Object) Double.valueOf(raw.trim()) : raw;
        } catch (NumberFormatException e) {
            throw dialect.runtimeError(variable, dialect.typeMismatch(v.type == Integer.class ? "ERROR_INTEGER" : "ERROR_REAL", raw));
        }
        if (v.type == Boolean.class) {
            // The trimmed input must equal the dialect's true or false word, ignoring case.
            // Anything else is rejected rather than taken as false.
            if (!raw.trim().equalsIgnoreCase(dialect.text("BOOLEAN_TRUE")) && !raw.trim().equalsIgnoreCase(dialect.text("BOOLEAN_FALSE"))) {
                throw dialect.runtimeError(variable, dialect.text("ERROR_INVALID_BOOLEAN"));
            }
            value = raw.trim().equalsIgnoreCase(dialect.text("BOOLEAN_TRUE"));
        }
        assign(variable, value);
    }

    private String requestInput(ParserRuleContext ctx, String variableName) {
        // post runs every subscriber on this thread, so the serving subscriber has set the value
        // by the time post returns. If no subscriber serves it, the value stays null.
        PseudocodeInputEvent input = new PseudocodeInputEvent(variableName);
        Interpreter.getEventBusInstance().post(input);
        // A cancel during the wait leaves the thread interrupted, so the run ends here instead of
        // using the value.
        checkCanceled(ctx);
        return input.getValue();
    }

    private void waitFor(ParserRuleContext s) {
        ParserRuleContext seconds = dialect.child(s, "expr");
        // With no duration the statement waits for a key press: an input request with a null name,
        // whose value is ignored.
        if (seconds == null) {
            requestInput(s, null);
            return;
        }
        try {
            // Integers and reals both work as seconds: 1.5 gives 1500 ms.
            Thread.sleep((long) (number(seconds, evaluate(seconds)) * 1000));
        } catch (InterruptedException e) {
            // Thread.sleep clears the interrupt flag when it throws. Setting the flag again lets
            // checkCanceled see the cancel and end the run.
            Thread.currentThread().interrupt();
            checkCanceled(s);
        }
    }

    private void switchCase(ParserRuleContext s) {
        // The selector is evaluated once and compared with "=" to each option in order, so an
        // option of another type raises a type mismatch. Only the first match runs, with no
        // fall-through.
        Object selector = evaluate(dialect.child(s, "expr"));
        for (ParserRuleContext option : dialect.children(s, "caseClause")) {
            if ((Boolean) compare(option, "=", selector, evaluate(dialect.child(option, "expr")))) {
                execute(dialect.child(option, "block"));
                return;
            }
        }
        ParserRuleContext otherwise = dialect.child(s, "defaultClause");
        if (otherwise != null) {
            execute(dialect.child(otherwise, "block"));
        }
    }

    private void forLoop(ParserRuleContext s) {
        Variable counter = lookup(s, dialect.identifiers(s).get(0));
        List<ParserRuleContext> bounds = dialect.children(s, "expr");
        // Both bounds are evaluated once, before the loop, and must be Integers. The step is
        // always 1 and the upper bound is inclusive: 1 to 3 runs with 1, 2 and 3, and 3 to 1 runs
        // zero times.
        int from = integer(bounds.get(0));
        int to = integer(bounds.get(1));
        for (int i = from; i <= to; i++) {
            // The loop counts with its own local, so a change to the variable inside the body is
            // overwritten on the next pass. convert stores the count as a Double when the variable
            // is Real.
            counter.value = convert(s, counter.type, i);
            execute(dialect.child(s, "block"));
        }
    }

    private void checkCanceled(ParserRuleContext ctx) {
        // isInterrupted leaves the flag set, so later checks still see the cancel.
        if (Thread.currentThread().isInterrupted()) {
            throw dialect.runtimeError(ctx, dialect.text("ERROR_EXECUTION_CANCELED"));
        }
    }

    // ---- variables ----

    private Variable lookup(ParserRuleContext ctx, TerminalNode name) {
        Variable v = scope.get(Dialect.key(name));
        if (v == null) {
            throw dialect.semanticError(ctx, dialect.message("variableNotDeclaredErrorMessage", name.getText()));
        }
        return v;
    }

    private String arrayMessage(TerminalNode name) {
        return dialect.text("ERROR_ARRAY_VARIABLE_1") + name.getText() + dialect.text("ERROR_ARRAY_VARIABLE_2");
    }

    /**
     * The element's index in the variable's array, checked against its bounds.
     */
    private int position(ParserRuleContext variable, Variable v, TerminalNode name) {
        // An index on a name that was never dimensioned is an array-usage error.
        if (v.array == null) {
            throw dialect.semanticError(variable, arrayMessage(name));
        }
        Object index = evaluate(dialect.child(variable, "expr"));
        if (!(index instanceof Integer)) {
            throw dialect.runtimeError(variable, dialect.invalidPosition(index));
        }
        // Indexes start at 0. After a[5] the valid positions are 0 to 4, so a[5] is out of bounds.
        // A non-Integer index such as 1.0 was already refused above as an invalid position.
        if ((Integer) index < 0 || (Integer) index >= v.array.length) {
            throw dialect.runtimeError(variable, dialect.indexOutOfBounds(name.getText(), (Integer) index));
        }
        return (Integer) index;
    }

    private Object valueOf(ParserRuleContext variable) {
        TerminalNode name = dialect.identifiers(variable).get(0);
        Variable v = lookup(variable, name);
        if (dialect.child(variable, "expr") != null) {
            int index = position(variable, v, name);
            // An element that was never assigned is reported as an invalid position at its index.
            if (v.array[index] == null) {
                throw dialect.runtimeError(variable, dialect.invalidPosition(index));
            }
            return v.array[index];
        }
        // Naming an array without an index also lands here, since its scalar value is null.
        if (v.value == null) {
            throw dialect.semanticError(variable, dialect.message("variableNotInitializedErrorMessage", name.getText()));
        }
        return v.value;
    }

    private void assign(ParserRuleContext variable, Object value) {
        TerminalNode name = dialect.identifiers(variable).get(0);
        Variable v = lookup(variable, name);
        if (dialect.child(variable, "expr") == null) {
            v.value = convert(variable, v.type, value);
            return;
        }
        int index = position(variable, v, name);
        // This element check runs before convert, so a wrong-typed element reports an array error
        // instead of a general type mismatch.
        if (!accepts(v.type, value)) {
            throw dialect.semanticError(variable, dialect.text("ERROR_ARRAY_VARIABLE_3"));
        }
        v.array[index] = convert(variable, v.type, value);
    }

    private static boolean accepts(Class<?> type, Object value) {
        // The only widening is Integer into Real: 3 fits a Real, but 2.5 never fits an Integer.
        return type.isInstance(value) || (type == Double.class && value instanceof Integer);
    }

    private Object convert(ParserRuleContext ctx, Class<?> type, Object value) {
        if (!accepts(type, value)) {
            throw dialect.semanticError(ctx, dialect.typeMismatch(type == Integer.class ? "ERROR_INTEGER"
                    : type == Double.class ? "ERROR_REAL" : type == String.class ? "ERROR_STRING" : "ERROR_LOGIC", value));
        }
        // The widening happens here: storing 3 in a Real gives 3.0.
        return value instanceof Integer && type == Double.class ? (Object) ((Integer) value).doubleValue() : value;
    }

    // ---- subprocesses ----

    private Object call(ParserRuleContext call, boolean inExpression) {
        TerminalNode name = dialect.identifiers(call).get(0);
        ParserRuleContext subprocess = procedures.get(Dialect.key(name));
        if (subprocess == null) {
            throw dialect.semanticError(call, dialect.message("functionNotDeclaredErrorMessage", name.getText()));
        }
        List<TerminalNode> header = dialect.identifiers(subprocess);
        // A header with more than one identifier is a function. Its first identifier names the
        // result variable, and its last identifier names the subprocess.
        boolean returns = header.size() > 1;
        // A function must be used inside an expression, and a plain procedure only as a statement;
        // either mismatch is a semantic error.
        if (returns != inExpression) {
            throw dialect.semanticError(call, dialect.message(returns ? "functionMustBeUsedInExpresionErrorMessage"
                    : "functionMustNotBeUsedInExpresionErrorMessage", name.getText()));
        }
        ParserRuleContext params = dialect.child(subprocess, "params");
        List<TerminalNode> parameters = params == null ? Collections.<TerminalNode>emptyList() : dialect.identifiers(params);
        List<ParserRuleContext> arguments = dialect.children(call, "expr");
        if (arguments.size() != parameters.size()) {
            throw dialect.semanticError(call, dialect.message("incorrectNumberOfParametersErrorMessage", name.getText()));
        }
        Map<String, Variable> frame = new HashMap<>();
        for (int i = 0; i < arguments.size(); i++) {
            // Arguments are evaluated left to right in the caller's scope, before the swap below.
            Object value = evaluate(arguments.get(i));
            // Each parameter takes the runtime type of its argument, so an Integer argument makes
            // an Integer parameter that later refuses 2.5. The value goes into a new slot, so
            // assigning to the parameter leaves the caller's variable unchanged.
            Variable parameter = new Variable(value.getClass());
            parameter.value = value;
            frame.put(Dialect.key(parameters.get(i)), parameter);
        }
        Map<String, Variable> caller = scope;
        scope = frame;
        try {
            execute(dialect.child(subprocess, "block"));
            if (!returns) {
                return null;
            }
            // By the end of the body, the result variable must have been defined in the frame, or
            // be a parameter, and must hold a value.
            Variable result = scope.get(Dialect.key(header.get(0)));
            if (result == null || result.value == null) {
                throw dialect.semanticError(subprocess, dialect.text(result == null ? "ERROR_RETURN_VAR_CREATED" : "ERROR_RETURN_VAR_INITIALIZED"));
            }
            return result.value;
        } finally {
            // Runs on every exit, errors included, so the caller's variables are back in place.
            scope = caller;
        }
    }

    // ---- expressions ----

    private Object evaluate(ParserRuleContext expr) {
        ParseTree first = expr.getChild(0);
        // The node's shape picks the case. One child is a literal, call, variable or logical
        // keyword. Two children are a prefix operator. Three children are either a parenthesized
        // expression or a binary operation.
        if (expr.getChildCount() == 1) {
            if (first instanceof TerminalNode) {
                return literal(first.getText());
            }
            switch (dialect.rule(first)) {
                case "call":
                    return call((ParserRuleContext) first, true);
                case "variable":
                    return valueOf((ParserRuleContext) first);
                default:
                    // Any other single rule child is a logical keyword, true only for trueKw.
                    return dialect.rule(first).equals("trueKw");
            }
        }
        if (expr.getChildCount() == 2) {
            Object value = evaluate((ParserRuleContext) expr.getChild(1));
            // not applies only to a logical value. Any other prefix is arithmetic negation of an
            // Integer or Real.
            if ("notKw".equals(dialect.rule(first))) {
                if (value instanceof Boolean) {
                    return !(Boolean) value;
                }
                throw dialect.semanticError(expr, dialect.text("ERROR_BOOLEAN_NEGATION"));
            }
            if (value instanceof Integer) {
                return -(Integer) value;
            } else if (value instanceof Double) {
                return -(Double) value;
            }
            throw dialect.semanticError(expr, dialect.text("ERROR_ARITHMETIC_NEGATION"));
        }
        if (first instanceof TerminalNode) {
            // A token in first place means parentheses, and the value is the middle child.
            return evaluate((ParserRuleContext) expr.getChild(1));
        }
        // Both operands are evaluated, left before right, before the operator is applied. The
        // operator text is uppercased so a lowercase mod matches MOD.
        return operate(expr, expr.getChild(1).getText().toUpperCase(Locale.ROOT),
                evaluate((ParserRuleContext) first), evaluate((ParserRuleContext) expr.getChild(2)));
    }

    private static Object literal(String text) {
        // Either quote opens a text literal. The first and last characters are dropped, and a
        // backslash makes the next character literal, so "a\"b" gives a"b.
        if (text.startsWith("\"") || text.startsWith("'")) {
            StringBuilder value = new StringBuilder();
            for (int i = 1; i < text.length() - 1; i++) {
                char c = text.charAt(i);
                value.append(c == '\\' ? text.charAt(++i) : c);
            }
            return value.toString();
        }
        // A number with a point is a Real, otherwise an Integer: 7 gives 7 and 7.0 gives 7.0.
        return text.contains(".") ? (Object) Double.valueOf(text) : (Object) Integer.valueOf(text);
    }

    private Object operate(ParserRuleContext expr, String operator, Object left, Object right) {
        switch (operator) {
            // Comparisons are handled first because they also take text and logical operands;
            // every other operator needs two numbers.
            case "=": case "<>": case "<": case ">": case "<=": case ">=":
                return compare(expr, operator, left, right);
            default:
        }
        double x = number(expr, left);
        double y = number(expr, right);
        boolean integers = left instanceof Integer && right instanceof Integer;
        switch (operator) {
            case "+":
                // Two Integers give an Integer. If either side is Real, the result is computed on
                // doubles.
                return integers ? (Object) ((Integer) left + (Integer) right) : (Object) (x + y);
            case "-":
                return integers ? (Object) ((Integer) left - (Integer) right) : (Object) (x - y);
            case "*":
                return integers ? (Object) ((Integer) left * (Integer) right) : (Object) (x * y);
            // Division always gives a Real: 7 / 2 is 3.5, and 4 / 2 is 2.0.
            case "/":
                if (y == 0) {
                    throw dialect.runtimeError(expr, dialect.text("ERROR_DIVISION_BY_ZERO"));
                }
                return x / y;
            case "%": case "MOD":
                if (!integers) {
                    // The mismatch names the right operand when the left is an Integer, otherwise
                    // the left one.
                    throw dialect.semanticError(expr, dialect.typeMismatch("ERROR_INTEGER", left instanceof Integer ? right : left));
                }
                if (y == 0) {
                    throw dialect.runtimeError(expr, dialect.text("ERROR_DIVISION_BY_ZERO"));
                }
                // Java's remainder keeps the sign of the left operand: 7 MOD 3 is 1, and -7 MOD 3
                // is -1.
                return (Integer) left % (Integer) right;
            case "^":
                double power = Math.pow(x, y);
                // The result stays an Integer only when both operands are Integers, the exponent
                // is not negative and the result fits. So 2 ^ 10 gives 1024, 2 ^ -1 gives 0.5 and
                // 2 ^ 40 gives a Real.
                return integers && y >= 0 && Math.abs(power) <= Integer.MAX_VALUE ? (Object) (int) power : (Object) power;
            default:
                throw dialect.semanticError(expr, dialect.text("ERROR_INVALID_OPERATOR"));
        }
    }

    private Object compare(ParserRuleContext ctx, String operator, Object left, Object right) {
        int order;
        if (left instanceof Number && right instanceof Number) {
            // Numbers compare as doubles, so 2 = 2.0 is true. Adding 0.0 turns -0.0 into 0.0,
            // which Double.compare would otherwise order below 0.0.
            order = Double.compare(((Number) left).doubleValue() + 0.0, ((Number) right).doubleValue() + 0.0);
        } else if (left instanceof String && right instanceof String) {
            // Text compares by character code and is case-sensitive, so "B" < "a".
            order = ((String) left).compareTo((String) right);
        } else if (left instanceof Boolean && right instanceof Boolean && (operator.equals("=") || operator.equals("<>"))) {
            order = left.equals(right) ? 0 : 1;
        } else {
            throw dialect.semanticError(ctx, dialect.typeMismatch(left, right));
        }
        switch (operator) {
            case "=":
                return order == 0;
            case "<>":
                return order != 0;
            case "<":
                return order < 0;
            case ">":
                return order > 0;
            case "<=":
                return order <= 0;
            // Any operator not listed above counts as >=; the callers pass only the six comparison
            // operators.
            default:
                return order >= 0;
        }
    }

    private double number(ParserRuleContext ctx, Object value) {
        if (value instanceof Integer || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        throw dialect.semanticError(ctx, dialect.typeMismatch("ERROR_INTEGER_OR_REAL", value));
    }

    private int integer(ParserRuleContext expr) {
        Object value = evaluate(expr);
        // A whole Real such as 3.0 is still rejected here.
        if (!(value instanceof Integer)) {
            throw dialect.semanticError(expr, dialect.typeMismatch("ERROR_INTEGER", value));
        }
        return (Integer) value;
    }

    private boolean condition(ParserRuleContext expr) {
        Object value = evaluate(expr);
        // A number is never taken as true or false.
        if (!(value instanceof Boolean)) {
            throw dialect.semanticError(expr, dialect.typeMismatch("ERROR_LOGIC", value));
        }
        return (Boolean) value;
    }

    /**
     * Whole reals print without ".0"; logical values print as the dialect's words.
     */
    private String format(Object value) {
        // The integer form applies only below 1e15 in size: 2.0 prints "2" and -0.0 prints "0",
        // while 1e15 falls back to Java's "1.0E15".
        if (value instanceof Double && (Double) value == Math.rint((Double) value) && Math.abs((Double) value) < 1e15) {
            return String.valueOf(((Double) value).longValue());
        } else if (value instanceof Boolean) {
            return dialect.text((Boolean) value ? "BOOLEAN_TRUE" : "BOOLEAN_FALSE");
        }
        return String.valueOf(value);
    }
}
