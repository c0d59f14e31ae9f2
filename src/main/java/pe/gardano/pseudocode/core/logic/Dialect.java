/*
 * Wraps one parser's rule-name table and vocabulary so the shared visitors can find nodes by rule
 * name rather than by generated context classes. Error helper and constant names become reflective
 * static calls on the dialect's error class. Tree lookups look only at a node's direct children.
 * Reflection failures surface as IllegalStateException, while a RuntimeException thrown by a
 * helper passes through unchanged.
 */
package pe.gardano.pseudocode.core.logic;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Vocabulary;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * What the shared visitors need from one dialect: its parser's rule names and vocabulary (the
 * three grammars share their rule names, see PseintParserRules.g4) and its ErrorHandling class.
 * The English and Spanish ErrorHandling classes have the same static members, so they are reached
 * by name here; every error helper posts its message and then throws.
 */
public class Dialect {

    private final String[] ruleNames;
    private final Vocabulary vocabulary;
    private final Class<?> errorHandling;

    public Dialect(String[] ruleNames, Vocabulary vocabulary, Class<?> errorHandling) {
        this.ruleNames = ruleNames;
        this.vocabulary = vocabulary;
        this.errorHandling = errorHandling;
    }

    // ---- tree ----

    public String rule(ParseTree tree) {
        // Tokens have no rule name, so rule.equals(null) fails for them and children never returns
        // terminal nodes.
        return tree instanceof ParserRuleContext ? ruleNames[((ParserRuleContext) tree).getRuleIndex()] : null;
    }

    public List<ParserRuleContext> children(ParserRuleContext ctx, String rule) {
        List<ParserRuleContext> result = new ArrayList<>();
        // A null context yields an empty list. Only direct children are scanned, in tree order.
        for (int i = 0; ctx != null && i < ctx.getChildCount(); i++) {
            if (rule.equals(rule(ctx.getChild(i)))) {
                result.add((ParserRuleContext) ctx.getChild(i));
            }
        }
        return result;
    }

    public ParserRuleContext child(ParserRuleContext ctx, String rule) {
        List<ParserRuleContext> found = children(ctx, rule);
        return found.isEmpty() ? null : found.get(0);
    }

    public List<TerminalNode> identifiers(ParserRuleContext ctx) {
        List<TerminalNode> result = new ArrayList<>();
        for (int i = 0; ctx != null && i < ctx.getChildCount(); i++) {
            ParseTree child = ctx.getChild(i);
            // A token counts when its symbolic name in this dialect's vocabulary is Identifier.
            // Identifiers nested in sub-rules are not included.
            if (child instanceof TerminalNode
                    && "Identifier".equals(vocabulary.getSymbolicName(((TerminalNode) child).getSymbol().getType()))) {
                result.add((TerminalNode) child);
            }
        }
        return result;
    }

    /**
     * Names are not case-sensitive.
     */
    public static String key(TerminalNode identifier) {
        // The root locale keeps the lowercasing the same whatever the device's default locale.
        return identifier.getText().toLowerCase(Locale.ROOT);
    }

    // ---- ErrorHandling ----

    public String text(String constant) {
        try {
            // Reads a public static field. A missing or inaccessible field becomes an
            // IllegalStateException.
            return (String) errorHandling.getField(constant).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String message(String helper, String name) {
        return (String) call(helper, new Class<?>[]{String.class}, name);
    }

    public String typeMismatch(String expectedConstant, Object found) {
        // The expected constant is resolved to its text first, and both values then go to the
        // helper's String, Object overload.
        return (String) call("expectedDifferentTypeErrorMessage", new Class<?>[]{String.class, Object.class},
                text(expectedConstant), found);
    }

    public String typeMismatch(Object expected, Object found) {
        // getMethod matches exact parameter types, so this overload needs the error class to
        // declare an Object, Object version as well.
        return (String) call("expectedDifferentTypeErrorMessage", new Class<?>[]{Object.class, Object.class},
                expected, found);
    }

    public String indexOutOfBounds(String array, int index) {
        return (String) call("indexOutBoundExceptionForArray", new Class<?>[]{String.class, int.class}, array, index);
    }

    public String invalidPosition(Object position) {
        return (String) call("invalidArrayPositionErrorMessage", new Class<?>[]{Object.class}, position);
    }

    /**
     * Posts the error and throws; the return value only lets callers write "throw".
     */
    public RuntimeException semanticError(ParserRuleContext ctx, String message) {
        // If the helper returns instead of throwing, the caller still throws this exception, which
        // carries the same message.
        call("semanticError", new Class<?>[]{ParserRuleContext.class, String.class}, ctx, message);
        return new IllegalStateException(message);
    }

    public RuntimeException runtimeError(ParserRuleContext ctx, String message) {
        call("runtimeError", new Class<?>[]{ParserRuleContext.class, String.class}, ctx, message);
        return new IllegalStateException(message);
    }

    /**
     * Static, so it works with only the error class at hand.
     */
    public static void logError(Class<?> errorHandling, RecognitionException e) {
        call(errorHandling, "logError", new Class<?>[]{RecognitionException.class}, e);
    }

    private Object call(String helper, Class<?>[] types, Object... args) {
        return call(errorHandling, helper, types, args);
    }

    private static Object call(Class<?> errorHandling, String helper, Class<?>[] types, Object... args) {
        try {
            // A null receiver calls the static method. The helper's own RuntimeException is
            // rethrown as it is, so the message it built reaches the caller, such as Interpreter's
            // onFinishFail. A checked cause is wrapped.
            return errorHandling.getMethod(helper, types).invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
