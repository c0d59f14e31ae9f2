/*
 * Runs Portuguese-dialect programs in list mode through Run, checking one program that uses most
 * statements and how Nao negates a comparison.
 */
package pe.gardano.pseudocode.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pe.gardano.pseudocode.core.logic.portuguese.InterpreterPortuguese;

public class PortugueseTest {

    @Test
    public void constructs() {
        // Lines need no semicolons and keyword case varies. Strings may use single quotes ('x'),
        // and an index bracket may follow a space (a [0]). Reading 1 and 2 makes ok true, and
        // Dobro(2) gives 4.
        Run run = Run.list(new InterpreterPortuguese(), "FUNCAO Ola\n"
                + "    Escreval (\"ola\")\n"
                + "FIMFUNCAO\n"
                + "Funcao r <- Dobro(n)\n"
                + "    Var r :Inteiro\n"
                + "    r <- n * 2\n"
                + "FimFuncao\n"
                + "algoritmo \"teste\"\n"
                + "var a, i, op : inteiro\n"
                + "var s : caractere\n"
                + "Var ok : logico;\n"
                + "inicio\n"
                + "    Vetor a [2]\n"
                + "    para i de 0 ate 1 FACA\n"
                + "        Leia (a[i])\n"
                + "    FimPara\n"
                + "    s <- 'x'\n"
                + "    ok <- a [0] < a[1]\n"
                + "    Ola()\n"
                + "    Se ok Entao Escreval (s, Dobro(a[1]), verdadeiro) Senao Escreval (\"nao\") FimSe\n"
                + "    op <- 0\n"
                + "    Repita\n"
                + "        op <- op + 1\n"
                + "        ESCOLHA op\n"
                + "            Caso 1 Escreval (\"um\")\n"
                + "            OUTROCASO LIMPATELA\n"
                + "        FIMESCOLHA\n"
                + "    Ate op = 2\n"
                + "    Esperar 0 segundos\n"
                + "fimalgoritmo", "1", "2");
        // True is written as "verdadero". The only clear comes from OUTROCASO on the second Repita
        // pass, when op is 2.
        assertEquals("ola\nx4verdadero\num\n", run.output.toString());
        assertTrue(run.errors.toString(), run.success && run.finishes == 1 && run.clears == 1);
    }

    @Test
    public void negation() {
        // With 2, Nao (2 > 3) holds and "pequeno" is written; with 5 the output stays empty.
        String program = "algoritmo \"p\"\nvar a : inteiro\ninicio\nLeia (a)\nSe Nao (a > 3) Entao Escreval (\"pequeno\") FimSe\nfimalgoritmo";
        assertEquals("pequeno\n", Run.list(new InterpreterPortuguese(), program, "2").output.toString());
        assertEquals("", Run.list(new InterpreterPortuguese(), program, "5").output.toString());
        Run wrong = Run.list(new InterpreterPortuguese(), "algoritmo \"p\"\ninicio\nEscreval (NAO 5)\nfimalgoritmo");
        // Negating a number fails, and the error text is in Spanish, as in SpanishTest.
        assertTrue(wrong.errors.toString().contains("error en negación booleana") && !wrong.success);
    }
}
