/*
 * Runs Spanish-dialect programs through Run: one long program in interactive mode, error cases in
 * list mode inside a fixed frame, and NO negation. fails expects the error text, no success and a
 * single finish.
 */
package pe.gardano.pseudocode.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pe.gardano.pseudocode.core.logic.Interpreter;

public class SpanishTest {

    /**
     * e is 2 + 3 * 4 + 1 = 15, and 15 MOD 4 gives 3, so l is verdadero. Cambia leaves e at 15, so
     * arguments are passed by value. The reads 4, 7, 9 fill A, and the loop from 3 to 1 never
     * runs. Repetir stops at i = 1, where 7 > 5, and 7 - 10 = -3 picks "menos tres".
     */
    static final String PROGRAM = "SubProceso Imprimir(t)\n"
            + "    EscribirSinSaltar \"<\", t, \">\";\n"
            + "FinSubProceso\n"
            + "SubProceso r <- Fact(n)\n"
            + "    Definir r Como Entero;\n"
            + "    Si n = 0 Entonces r <- 1; Sino r <- n * Fact(n - 1); FinSi\n"
            + "FinSubProceso\n"
            + "SubProceso Cambia(v)\n"
            + "    v <- 99;\n"
            + "FinSubProceso\n"
            + "Algoritmo Prueba\n"
            + "    Definir e, i Como Entero; Definir r Como Real; Definir t Como Texto;\n"
            + "    Definir l Como Logico; Definir x Como Numerico;\n"
            + "    e <- 2 + 3 * 2 ^ 2 - -1;\n"
            + "    r <- 7 / 2; x <- 3;\n"
            + "    t <- 'a\\'b'; l <- e MOD 4 = 3;\n"
            + "    Escribir e, \" \", r, \" \", x, \" \", t, \" \", l, \" \", falso, \" \", 17 % 5, \" \", 1 <> 2;\n"
            + "    Imprimir(t); Imprimir(Fact(5)); Escribir \"\";\n"
            + "    Cambia(e); Mostrar e;\n"
            + "    Definir A Como Entero; Dimension A[3];\n"
            + "    Para i <- 0 Hasta 2 Hacer Leer A[i]; FinPara\n"
            + "    Para i <- 3 Hasta 1 Hacer Escribir \"nunca\"; FinPara\n"
            + "    i <- -1;\n"
            + "    Repetir i <- i + 1; Hasta Que A[i] > 5\n"
            + "    Segun A[i] - 10 Hacer\n"
            + "        caso -3: Escribir \"menos tres\";\n"
            + "        caso 0: Escribir \"cero\";\n"
            + "        De otro modo: Escribir \"otro\";\n"
            + "    FinSegun\n"
            + "    Limpiar Pantalla; Borrar Pantalla;\n"
            + "    Esperar 0 segundos; Esperar Tecla;\n"
            + "    Escribir i;\n"
            + "FinAlgoritmo\n";

    @Test
    public void constructs() {
        // The empty fourth answer is for Esperar Tecla, which makes the fourth prompt. Limpiar
        // Pantalla and Borrar Pantalla give the two clears.
        Run run = Run.interactive(new Interpreter(), PROGRAM, "4", "7", "9", "");
        assertEquals("15 3.5 3 a'b verdadero falso 2 verdadero\n<a'b><120>\n15\nmenos tres\n1\n", run.output.toString());
        assertTrue(run.errors.toString(), run.success && run.finishes == 1);
        assertEquals(2, run.clears);
        assertEquals(4, run.prompts);
    }

    private static void fails(Run run, String message) {
        assertTrue(run.errors.toString(), run.errors.toString().contains(message));
        assertTrue(!run.success && run.finishes == 1);
    }

    private static Run run(String body, String... inputs) {
        return Run.list(new Interpreter(), "SubProceso F(a)\nFinSubProceso\nAlgoritmo p\n" + body + "\nFinAlgoritmo", inputs);
    }

    @Test
    public void errors() {
        fails(run("x <- 1;"), "Error semántico: la variable con nombre \"x\" no ha sido declarada.\n");
        // The expected text holds a zero-width space after "entero;", which must match exactly.
        fails(run("Definir x Como Entero; x <- \"a\";"), "tipos de datos incompatibles. Se esperaba: entero;\u200bse encontró: cadena");
        // Runtime positions count columns from 1 and point where 1 / 0 starts. The syntax position
        // [4:5] below counts from 0 and points at the ";".
        fails(run("Escribir 1 / 0;"), "<4:10> Error en tiempo de ejecución: division entre 0.\n");
        fails(run("Definir A Como Entero; Dimension A[2]; A[2] <- 1;"), "El índice \"2\" en el arreglo \"A\" no es válido");
        fails(run("F(1, 2);"), "número incorrecto de parametros al llamar la función \"F\"");
        // In list mode, a Leer with no input left fails with this message. In interactive mode, as
        // in the last case, the run is cancelled instead.
        fails(run("Definir x Como Entero; Leer x;"), "Faltan parámetros de entrada");
        Run syntax = run("x <- ;");
        fails(syntax, "Datos incorrectos : [4:5] = ;");
        assertEquals(null, syntax.failure);
        fails(Run.interactive(new Interpreter(), "Algoritmo p Definir x Como Entero; Leer x; FinAlgoritmo"), "Ejecución cancelada");
    }

    @Test
    public void negation() {
        String program = "Algoritmo p Definir a Como Entero; Leer a; Si NO (a > 3) Entonces Escribir \"chico\"; FinSi FinAlgoritmo";
        assertEquals("chico\n", Run.list(new Interpreter(), program, "2").output.toString());
        assertEquals("", Run.list(new Interpreter(), program, "5").output.toString());
        fails(run("Escribir NO 5;"), "error en negación booleana");
    }
}
