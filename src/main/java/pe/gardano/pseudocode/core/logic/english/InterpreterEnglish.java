package pe.gardano.pseudocode.core.logic.english;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;

import pe.gardano.pseudocode.core.eventbus.EventBus;
import pe.gardano.pseudocode.core.generated.english.pseintGrammarEnglishLexer;
import pe.gardano.pseudocode.core.generated.english.pseintGrammarEnglishParser;
import pe.gardano.pseudocode.core.logic.Interpreter;
import pe.gardano.pseudocode.core.logic.InterpreterListener;
import pe.gardano.pseudocode.core.logic.InterpreterValidatorListener;

/**
 * This class is to run through the service from Start to Finish, with the "startParsing" method
 */
public class InterpreterEnglish extends Interpreter {


    /**
     * Runs three steps in order: parse, collect procedures, execute. Any failure unregisters and
     * reports onFinishFail with the exception message, which can be null, and skips the later
     * steps.
     */
    @Override
    public void startParsing(String codigoPseint, LinkedList<String> inputList, InterpreterListener interpreterListener, boolean esNecesarioleerInput) {
        EventBus eventBus = Interpreter.getEventBusInstance();
        // Registration comes first, so error events posted during the later steps reach this
        // instance.
        eventBus.register(this);
        this.setInterpreterListener(interpreterListener);

        // When this is false, nothing is parsed and only onFinishFail is called.
        boolean isValidToRun = serviceValidation();
        if (isValidToRun) {

            pseintGrammarEnglishParser.PseintContext context;

            //----------------------------------------------------------------------------
            //----------------------- GENERATED ACTIONS ----------------------------------
            //----------------------------------------------------------------------------
            try {
                //Get an Input Stream based on the Pseudocode
                InputStream inputStreamFromPseint = new ByteArrayInputStream(codigoPseint.getBytes(StandardCharsets.UTF_8));
                //Get the antlr input stream
                ANTLRInputStream antlrInputStream = new ANTLRInputStream(inputStreamFromPseint);
                //Get a generated lexer
                pseintGrammarEnglishLexer lexer = new pseintGrammarEnglishLexer(antlrInputStream);
                //Create a buffer of tokens extracted by the lexer
                CommonTokenStream tokens = new CommonTokenStream(lexer);
                //Create a parser that feeds off the tokens buffer
                pseintGrammarEnglishParser parser = new pseintGrammarEnglishParser(tokens);
                //Start the process at rule parse
                context = parser.pseint();


            } catch (Exception e) {
                // A parse failure ends the run before any visitor sees the partial tree.
                e.printStackTrace();
                unRegister();
                interpreterListener.onFinishFail(e.getMessage());
                return;
            }

            //----------------------------------------------------------------------------
            //----------------------- VISITORS ----------------------------------
            //----------------------------------------------------------------------------
            procVisitor = new ProcedureVisitor<>();
            // Procedures are collected from the whole tree before execution starts, so a call can
            // refer to a procedure defined later in the source.
            try {
                procVisitor.visitParse(context);
            } catch (Exception e) {
                e.printStackTrace();
                unRegister();
                interpreterListener.onFinishFail(e.getMessage());
                return;
            }

            //----------------------------------------------------------------------------
            //----------------------- FILL VISITOR ----------------------------------
            //----------------------------------------------------------------------------
            mainVisitor = new MainVisitor<>(procVisitor.getProcedures(), inputList);
            try {
                // Must be set before visitParse, since execution reads this flag while it runs.
                mainVisitor.setReadInputRequired(esNecesarioleerInput);
                mainVisitor.visitParse(context);
            } catch (Exception e) {
                e.printStackTrace();
                unRegister();
                interpreterListener.onFinishFail(e.getMessage());
                return;
            }

            // The success callback runs while still registered; unRegister follows it.
            interpreterListener.onFinishSuccessful();
            unRegister();

        } else {
            unRegister();
            interpreterListener.onFinishFail("Servicio no habilitado");
        }

    }

    /**
     * Only checks that the text parses. No visitor runs, so declaration and runtime errors are not
     * found here.
     */
    @Override
    public void validateCode(String code, InterpreterValidatorListener interpreterValidatorListener) {

        //----------------------------------------------------------------------------
        //----------------------- GENERATED ACTIONS ----------------------------------
        //----------------------------------------------------------------------------
        try {
            //Get an Input Stream based on the Pseudocode
            InputStream inputStreamFromPseint = new ByteArrayInputStream(code.getBytes(StandardCharsets.UTF_8));
            //Get the antlr input stream
            ANTLRInputStream antlrInputStream = new ANTLRInputStream(inputStreamFromPseint);
            //Get a generated lexer
            pseintGrammarEnglishLexer lexer = new pseintGrammarEnglishLexer(antlrInputStream);
            //Create a buffer of tokens extracted by the lexer
            CommonTokenStream tokens = new CommonTokenStream(lexer);
            //Create a parser that feeds off the tokens buffer
            pseintGrammarEnglishParser parser = new pseintGrammarEnglishParser(tokens);
            //Start the process at rule parse
            parser.pseint();

            // Reached only when the parser returned without throwing.
            interpreterValidatorListener.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            unRegister();
            interpreterValidatorListener.onError();
            return;
        }
    }

}
