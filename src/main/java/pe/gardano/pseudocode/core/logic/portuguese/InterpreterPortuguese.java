/*
 * Supplies Interpreter's three dialect hooks for Portuguese source: parsing, the procedure
 * collector and the run visitor. Interpreter decides when each hook is called. This class only
 * builds the Portuguese lexer, parser and visitors.
 */
package pe.gardano.pseudocode.core.logic.portuguese;

import java.util.LinkedList;
import java.util.Map;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;

import pe.gardano.pseudocode.core.generated.portuguese.pseintGrammarPortugueseLexer;
import pe.gardano.pseudocode.core.generated.portuguese.pseintGrammarPortugueseParser;
import pe.gardano.pseudocode.core.logic.BaseMainVisitor;
import pe.gardano.pseudocode.core.logic.BaseProcedureVisitor;
import pe.gardano.pseudocode.core.logic.Interpreter;

/**
 * The Portuguese interpreter: Interpreter's run protocol with the Portuguese grammar and visitors.
 * Its messages are the Spanish ErrorHandling's.
 */
public class InterpreterPortuguese extends Interpreter {

    @Override
    protected ParserRuleContext parse(String code) {
        // Lexes and parses the whole text with the Portuguese grammar from its pseint rule and
        // returns that tree.
        pseintGrammarPortugueseLexer lexer = new pseintGrammarPortugueseLexer(CharStreams.fromString(code));
        return new pseintGrammarPortugueseParser(new CommonTokenStream(lexer)).pseint();
    }

    @Override
    protected BaseProcedureVisitor<?> newProcedureVisitor() {
        return new ProcedureVisitor<>();
    }

    @Override
    protected BaseMainVisitor<?> newMainVisitor(Map<String, ParserRuleContext> procedures, LinkedList<String> inputList) {
        // Each call makes a fresh visitor over the procedures and queued inputs passed in.
        return new MainVisitor<>(procedures, inputList);
    }
}
