/*
 * Configures the shared program runner for Portuguese source through ProcedureVisitor's dialect,
 * which reports errors with the Spanish ErrorHandling.
 */
package pe.gardano.pseudocode.core.logic.portuguese;

import java.util.LinkedList;
import java.util.Map;

import org.antlr.v4.runtime.ParserRuleContext;

import pe.gardano.pseudocode.core.logic.BaseMainVisitor;

/**
 * Runs a program in this dialect (see BaseMainVisitor).
 */
public class MainVisitor<T> extends BaseMainVisitor<T> {

    public MainVisitor(Map<String, ParserRuleContext> procedures, LinkedList<String> inputList) {
        // Uses the same dialect instance as the collector.
        super(ProcedureVisitor.DIALECT, procedures, inputList);
    }
}
