package pe.gardano.pseudocode.core.logic.spanish;

import pe.gardano.pseudocode.core.generated.spanish.pseintGrammarParser;
import pe.gardano.pseudocode.core.logic.BaseProcedureVisitor;
import pe.gardano.pseudocode.core.logic.Dialect;

/**
 * Collects the subprocesses of a program in this dialect (see BaseProcedureVisitor).
 */
public class ProcedureVisitor<T> extends BaseProcedureVisitor<T> {

    static final Dialect DIALECT = new Dialect(pseintGrammarParser.ruleNames, pseintGrammarParser.VOCABULARY, ErrorHandling.class);

    public ProcedureVisitor() {
        super(DIALECT);
    }
}
