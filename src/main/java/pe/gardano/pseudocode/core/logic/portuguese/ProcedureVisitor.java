/*
 * Binds the shared procedure collector to the Portuguese parser's rule names and vocabulary, with
 * error reporting borrowed from the Spanish package.
 */
package pe.gardano.pseudocode.core.logic.portuguese;

import pe.gardano.pseudocode.core.generated.portuguese.pseintGrammarPortugueseParser;
import pe.gardano.pseudocode.core.logic.BaseProcedureVisitor;
import pe.gardano.pseudocode.core.logic.Dialect;
import pe.gardano.pseudocode.core.logic.spanish.ErrorHandling;

/**
 * Collects the subprocesses of a program in this dialect (see BaseProcedureVisitor).
 */
public class ProcedureVisitor<T> extends BaseProcedureVisitor<T> {

    /**
     * The import makes ErrorHandling the Spanish class here, and MainVisitor reads this field too.
     */
    static final Dialect DIALECT = new Dialect(pseintGrammarPortugueseParser.ruleNames, pseintGrammarPortugueseParser.VOCABULARY, ErrorHandling.class);

    public ProcedureVisitor() {
        super(DIALECT);
    }
}
