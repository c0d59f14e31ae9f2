/*
 * Runs English-dialect programs in list mode through Run and checks the written text, the error
 * messages and the finish callbacks the interpreter reports. One test covers most statements in a
 * single program, one covers the runtime and syntax error formats, and one covers how NOT is
 * parsed.
 */
package pe.gardano.pseudocode.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pe.gardano.pseudocode.core.logic.english.InterpreterEnglish;

public class EnglishTest {

    @Test
    public void constructs() {
        // Inputs 1 and 2 fill a, so b is true and Twice(2) gives 4. op reaches 2 on the second
        // Repeat pass, where OTHERWISE clears the screen once. The mixed keyword case (IF, WRITE,
        // Subprocess, As) and the no-break space before Define must be accepted, because success
        // is asserted.
        Run run = Run.list(new InterpreterEnglish(), "SubProcess Hello\n"
                + "    Write \"hi\";\n"
                + "EndSubProcess\n"
                + "Subprocess r <- Twice (n)\n"
                + "    Define r as number;\n"
                + "    r <- n * 2;\n"
                + "EndSubProcess\n"
                + "Algorithm Test\n"
                + "\u00a0 Define a, i, op as Integer; Define s As text; Define b as logical;\n"
                + "    Dimension a[2];\n"
                + "    For i <- 0 to 1 Do Read a[i]; Endfor\n"
                + "    s <- \"x\"; b <- a[0] < a[1];\n"
                + "    Hello();\n"
                + "    IF b Then WRITE s, Twice(a[1]), true; else Write \"no\"; ENDIF\n"
                + "    op <- 0;\n"
                + "    Repeat\n"
                + "        op <- op + 1;\n"
                + "        Switch op do\n"
                + "            Case 1: Write \"one\";\n"
                + "            OTHERWISE: Clear Screen;\n"
                + "        EndSwitch\n"
                + "    Until op = 2\n"
                + "    Wait 0 seconds;\n"
                + "EndAlgorithm", "1", "2");
        assertEquals("hi\nx4true\none\n", run.output.toString());
        assertTrue(run.errors.toString(), run.success && run.finishes == 1 && run.clears == 1);
    }

    @Test
    public void errorsInEnglish() {
        Run runtime = Run.list(new InterpreterEnglish(), "Process p Write 1 % 0; EndProcess");
        // A runtime error carries an angle-bracket position and also reaches onFinishFail with its
        // text. The syntax error below comes with a square-bracket position and no success.
        assertEquals("<1:17> Runtime Error: division between 0.\n", runtime.errors.toString());
        assertTrue(runtime.finishes == 1 && runtime.failure.contains("division between 0"));
        Run syntax = Run.list(new InterpreterEnglish(), "Process p Write; EndProcess");
        assertEquals("Incorrect data : [1:15] = ;", syntax.errors.toString());
        assertTrue(!syntax.success && syntax.finishes == 1);
    }

    @Test
    public void negation() {
        // NOT applies to the whole comparison: with 2, NOT 2 > 3 is true and "small" is written;
        // with 5 nothing is written.
        String program = "Algorithm p Define a as Integer; Read a; If NOT a > 3 Then Write \"small\"; EndIf EndAlgorithm";
        assertEquals("small\n", Run.list(new InterpreterEnglish(), program, "2").output.toString());
        assertEquals("", Run.list(new InterpreterEnglish(), program, "5").output.toString());
        Run wrong = Run.list(new InterpreterEnglish(), "Process p Write not 5; EndProcess");
        assertTrue(wrong.errors.toString().contains("error in Boolean negation") && !wrong.success);
    }
}
