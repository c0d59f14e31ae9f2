/*
 * Fills a case-insensitive name-to-subprocess map from the root's direct subprocess children. The
 * main visitor receives this map and reads it at each call.
 */
package pe.gardano.pseudocode.core.logic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Collects every subprocess of the program by name before it runs, so a call may come before the
 * subprocess's text.
 */
public class BaseProcedureVisitor<T> extends AbstractParseTreeVisitor<T> {

    private final Dialect dialect;
    private final Map<String, ParserRuleContext> procedures = new HashMap<>();

    protected BaseProcedureVisitor(Dialect dialect) {
        this.dialect = dialect;
    }

    public T visitParse(ParserRuleContext pseint) {
        for (ParserRuleContext subprocess : dialect.children(pseint, "subprocess")) {
            List<TerminalNode> names = dialect.identifiers(subprocess);
            // The last identifier is the name, because a function header lists its result variable
            // first. A name repeated in any letter case is an error.
            TerminalNode name = names.get(names.size() - 1);
            if (procedures.put(Dialect.key(name), subprocess) != null) {
                throw dialect.semanticError(subprocess, dialect.message("variableAlreadyDeclaredErrorMessage", name.getText()));
            }
        }
        return null;
    }

    public Map<String, ParserRuleContext> getProcedures() {
        return procedures;
    }
}
