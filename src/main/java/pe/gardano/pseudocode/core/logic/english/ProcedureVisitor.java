/*
 * Binds the shared procedure collector to the English parser's rule names and vocabulary and to
 * this package's ErrorHandling, and shares that binding with MainVisitor.
 */
package pe.gardano.pseudocode.core.logic.english;

import pe.gardano.pseudocode.core.generated.english.pseintGrammarEnglishParser;
import pe.gardano.pseudocode.core.logic.BaseProcedureVisitor;
import pe.gardano.pseudocode.core.logic.Dialect;

/**
 * Collects the subprocesses of a program in this dialect (see BaseProcedureVisitor).
 */
public class ProcedureVisitor<T> extends BaseProcedureVisitor<T> {

    /**
     * It is static and package-private so that MainVisitor reuses this one instance.
     */
    static final Dialect DIALECT = new Dialect(pseintGrammarEnglishParser.ruleNames, pseintGrammarEnglishParser.VOCABULARY, ErrorHandling.class);

    public ProcedureVisitor() {
        super(DIALECT);
    }
}
