/*
 * Checks the interpreter outside the screens. It covers the two console programs' printed output,
 * answering and cancelling input from inside the listener callback, stopping a run during a wait,
 * and validateCode, which only parses. Console output is captured by swapping System.out and
 * System.in; the other tests drive the interpreter through Run or a listener of their own.
 */
package pe.gardano.pseudocode.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import pe.gardano.pseudocode.core.logic.Interpreter;
import pe.gardano.pseudocode.core.logic.InterpreterValidatorListener;
import pe.gardano.pseudocode.core.logic.english.InterpreterEnglish;
import pe.gardano.pseudocode.core.test.InterpreterTest;
import pe.gardano.pseudocode.core.test.portuguese.InterpreterTestByFile;

/**
 * The console programs (J1, J2) and the run protocol: input answered and cancelled from inside
 * onInputEvent, stop while sleeping, validateCode.
 */
public class ProtocolTest {

    /**
     * Swaps the standard streams for the run and restores them in finally, even if main throws.
     * The PrintStream and the String both use the platform charset, so text such as "terminó"
     * comes back as it was printed.
     */
    private static String console(Runnable main, String stdin) {
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        System.setIn(new ByteArrayInputStream(stdin.getBytes(StandardCharsets.UTF_8)));
        try {
            main.run();
        } finally {
            System.setOut(out);
            System.setIn(in);
        }
        return new String(captured.toByteArray());
    }

    @Test
    public void consolePrograms() {
        assertTrue(console(() -> InterpreterTest.main(new String[0]), "")
                .endsWith("hola mundo\nhola mundo11hola mundo22\n terminó bien\n"));
        assertTrue(console(() -> InterpreterTestByFile.main(new String[0]), "").endsWith(
                "v[0] = 2\nv[1] = 4\nv[2] = 5\nv[3] = 3\nv[4] = 1\nsoma = 15\nimpar\ndois\nfim\n terminó bien\n"));
    }

    @Test
    public void inputAnsweredThenCancelledInsideOnInputEvent() {
        final Interpreter interpreter = new Interpreter();
        // Replaces Run's answer queue. Each prompt is answered inside the callback with the prompt
        // message plus the prompt count, and the second prompt cancels right after answering.
        Run run = new Run(interpreter) {
            @Override
            public void onInputEvent(String message) {
                prompts++;
                interpreter.setInputValue(message + prompts);
                if (prompts == 2) {
                    interpreter.cancel();
                }
            }
        };
        interpreter.startParsing("Algoritmo p Definir x Como Texto; Leer x; Escribir x; Leer x; Escribir x; FinAlgoritmo", run, true);
        // Only the first Escribir runs: the cancel issued after the second setInputValue still
        // stops the run before x is written again.
        assertEquals("x1\n", run.output.toString());
        assertTrue(run.errors.toString().contains("Ejecución cancelada") && run.finishes == 1 && !run.success);
    }

    /**
     * If stop does not end the 60-second wait, the timeout turns the test into a failure instead
     * of a hung build.
     */
    @Test(timeout = 10000)
    public void stopWhileSleeping() {
        final Interpreter interpreter = new InterpreterEnglish();
        new Thread(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException ignored) {
            }
            interpreter.stop();
        }).start();
        // About 300 ms in, the other thread calls stop during the wait. So "b" is never written,
        // and the run ends through onFinishFail.
        Run run = Run.list(interpreter, "Process p Write \"a\"; Wait 60 seconds; Write \"b\"; EndProcess");
        assertEquals("a\n", run.output.toString());
        assertTrue(run.errors.toString().contains("Execution canceled") && run.finishes == 1 && !run.success);
    }

    @Test
    public void validateCodeOnlyParses() {
        final StringBuilder results = new StringBuilder();
        InterpreterValidatorListener listener = new InterpreterValidatorListener() {
            @Override
            public void onSuccess() {
                results.append("ok ");
            }

            @Override
            public void onError() {
                results.append("error ");
            }
        };
        // Division by zero and an undeclared variable pass, because nothing runs; only malformed
        // statements fail. The assertion right after the calls needs each listener call to happen
        // before validateCode returns.
        new Interpreter().validateCode("Algoritmo p x <- 1 / 0; FinAlgoritmo", listener);
        new Interpreter().validateCode("Algoritmo p x <- ; FinAlgoritmo", listener);
        new InterpreterEnglish().validateCode("Process p undeclared <- 1; EndProcess", listener);
        new InterpreterEnglish().validateCode("Process p If; EndProcess", listener);
        assertEquals("ok error ok error ", results.toString());
    }
}
