/*
 * Runs each built-in sample of the Spanish, English and Portuguese dialects with fixed inputs and
 * checks the text it writes. check pairs the i-th sample with the i-th expected row. The Spanish
 * test first takes its last sample out and tests it separately, then runs two samples again on
 * other paths.
 */
package pe.gardano.pseudocode.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;

import pe.gardano.pseudocode.core.logic.Interpreter;
import pe.gardano.pseudocode.core.logic.english.InterpreterEnglish;
import pe.gardano.pseudocode.core.logic.portuguese.InterpreterPortuguese;
import pe.gardano.pseudocode.model.CodeExample;

/**
 * Every sample program of the three dialects, with its inputs (list mode), gives its expected
 * output.
 */
public class SamplesTest {

    /**
     * Each row starts with the inputs as a String[] and goes on with texts the output must
     * contain. A fresh interpreter for each sample keeps the runs apart. A row count that differs
     * from the sample count fails at once, before any sample runs.
     */
    private static void check(Supplier<Interpreter> dialect, List<CodeExample> samples, Object[][] expected) {
        assertEquals(samples.size(), expected.length);
        for (int i = 0; i < expected.length; i++) {
            String[] inputs = (String[]) expected[i][0];
            Run run = Run.list(dialect.get(), samples.get(i).getCode(), inputs);
            String title = samples.get(i).getTitle();
            // The failure message carries the sample title and all error text, so a broken sample
            // is named in the report.
            assertTrue(title + ": " + run.errors, run.success && run.errors.length() == 0 && run.finishes == 1);
            for (int j = 1; j < expected[i].length; j++) {
                assertTrue(title + " printed:\n" + run.output, run.output.toString().contains((String) expected[i][j]));
            }
        }
    }

    /**
     * Lets a String[] be written inline in the Object[][] rows.
     */
    private static String[] in(String... inputs) {
        return inputs;
    }

    @Test
    public void spanishSamples() {
        // remove below needs a modifiable list. After the removal, indices 0 to 8 refer to the
        // nine remaining samples that check expects.
        List<CodeExample> samples = CodeExample.getExamples();
        // Misil waits for a key first: the run is cancelled there, before its 36 seconds of animation.
        Run misil = Run.list(new Interpreter(), samples.remove(samples.size() - 1).getCode());
        assertEquals("Presione una tecla para iniciar el lanzamiento!\n", misil.output.toString());
        assertTrue(misil.errors.toString(), misil.prompts == 1 && misil.finishes == 1 && misil.errors.toString().contains("Ejecución cancelada"));

        // Option 5 ends the menu after one screen clear. endsWith checks that the prompt, the
        // farewell and the final line come last.
        Run menu = Run.list(new Interpreter(), samples.get(6).getCode(), "5");
        assertEquals(1, menu.clears);
        assertTrue(menu.output.toString().endsWith("Elija una opción (1-5): \nGracias, vuelva prontos\nPresione enter para continuar\n"));
        check(Interpreter::new, samples, new Object[][]{
                {in(), "Hola Mundo, bienvenido a : Pseudocode\n"},
                {in("3", "5"), "El resultado es: 8\n"},
                {in("4"), "Hola mundo!\n", "El doble de 4 es 8\nEl valor original de x es 4\n"},
                {in("3", "2", "4", "9"), "Ingrese el dato 3:\n", "El promedio es: 5\n"},
                {in("3", "4", "5"), "El area es: 6\n"},
                {in("17", "5"), "El resto de dividir 17 por 5 es: 2\n"},
                {in("5"), "Gracias, vuelva prontos\n"},
                {in("1", "2", "3", "4", "5"), "Posición 0: 1\nPosición 1: 2\nPosición 2: 3\nPosición 3: 4\nPosición 4: 5\n"},
                {in("2", "10"), "El resultado es 1024\n"},
        });
        // Runs the divisor sample again with 15 and 5. 15 leaves remainder 0, so the exact-divisor
        // line is written instead of the remainder 2 that 17 and 5 give in the row above.
        assertTrue(Run.list(new Interpreter(), samples.get(5).getCode(), "15", "5").output.toString().endsWith("5 es divisor exacto de 15.\n"));
    }

    @Test
    public void englishSamples() {
        // The English divisor sample takes 15 and 5 directly, so its row checks the exact-divisor
        // line. The expected texts keep each program's own spacing, as in "5is exact divisor
        // of15."
        check(InterpreterEnglish::new, CodeExample.getExamplesEnglish(), new Object[][]{
                {in(), "Hello World, welcome to:Pseudocode\n"},
                {in("3", "5"), "The result is:8\n"},
                {in("4"), "Hello world!\n", "Double of 4 is 8\nThe original value of x is 4\n"},
                {in("3", "2", "4", "9"), "The average is: 5\n"},
                {in("3", "4", "5"), "The area is:6\n"},
                {in("15", "5"), "5is exact divisor of15.\n"},
                {in("5"), "Thank you, come back soon\nPress enter to continue\n"},
                {in("1", "2", "3", "4", "5"), "Position 4 : 5\n"},
                {in("2", "10"), "The result is 1024\n"},
        });
    }

    @Test
    public void portugueseSamples() {
        check(InterpreterPortuguese::new, CodeExample.getExamplesPortuguese(), new Object[][]{
                {in(), "Olá mundo, bem-vindo para : Pseudocode\n"},
                {in("3", "5"), "O resultado é: 8\n"},
                {in("4"), "Olá mundo!\n", "Por duas vezes 4 é 8\nO valor inicial de X é 4\n"},
                {in("3", "2", "4", "9"), "A média é de : 5\n"},
                {in("3", "4", "5"), "A área é: 6\n"},
                {in("17", "5"), "O resto da divisão  17 por 5 é: 2\n"},
                {in("5"), "Obrigado, mais uma vez pronto\n"},
                {in("1", "2", "3", "4", "5"), "posição4:5\n"},
                {in("2", "10"), "O resultado é 1024\n"},
        });
    }
}
