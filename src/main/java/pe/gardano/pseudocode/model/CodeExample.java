/*
 * Supplies built-in pseudocode programs as plain data: one short starter template chosen by
 * language, and three fixed catalogs of sample programs, each with a title and a description. Only
 * the template method reads shared state, the configuration returned by CacheManager, and uses it
 * to pick the English, the Portuguese or the fallback Spanish-keyword dialect. The three catalog
 * methods take no input and ignore that preference, so the caller decides which list to show. Each
 * catalog call builds a new ArrayList of new CodeExample objects and sets all three fields of
 * every object before adding it. Results from separate calls therefore never share instances.
 */
package pe.gardano.pseudocode.model;

import java.util.ArrayList;
import java.util.List;

import pe.gardano.pseudocode.data.cache.CacheManager;

/**
 * Mutable holder for one sample program, made of three independent strings. It has no constructor
 * logic and does no validation, so a new instance has all three fields null until its setters run.
 * The static factories below always set title, code and description before they add an instance to
 * a list.
 */
public class CodeExample {

    /**
     * Pseudocode source as one string, with lines separated by \n. In some English and Portuguese
     * samples the lines are indented with U+00A0 characters instead of ordinary spaces. Neither
     * String.trim() nor strip() removes U+00A0, because Character.isWhitespace is false for it.
     */
    private String code;
    /**
     * Text shown with the sample. In every sample whose code reads user input, a second line after
     * \n tells the user to enter input values through a menu first. The samples that read nothing
     * have a one-line description.
     */
    private String description;
    /**
     * Short label for display. The same label can appear in more than one catalog; for example,
     * "Hello World" and "Addition" are used in both the English and the Portuguese lists. A title
     * alone therefore does not identify which language list an example came from.
     */
    private String title;

    /**
     * Returns a tiny greeting program in the dialect that matches the stored language preference.
     * Unlike the catalog methods, it consults cached configuration on every call, so two calls can
     * return different templates if that configuration changes between them. Every branch returns
     * a string literal directly, and nothing is cached here.
     */
    public static String getCodeTemplate() {
        // Each branch assigns this local and returns it straight away, so it never carries a value
        // from one branch into another.
        String pseudoCodeRunTemp;
        // getConfiguration is called once and the same object is used for both tests, so both
        // comparisons read one consistent preference. If this returned null, the first
        // getLanguageTypeSelected call would throw NullPointerException.
        CodePreference userPreference = CacheManager.getConfiguration();
        // English is tested first and Portuguese second. If neither value matches, control falls
        // through to the Spanish-keyword template, so any unrecognised selection still yields a
        // runnable template rather than null.
        if (userPreference.getLanguageTypeSelected() == CodePreference.LanguageType.LANGUAGE_ENGLISH.getValue()) {
            // English dialect: it declares a numeric variable, assigns it with <-, then writes a
            // greeting followed by that value, separated by a comma. Statements end in semicolons
            // and the block closes with endprocess.
            pseudoCodeRunTemp = "process helloworld\n" +
                        "  define a as number;\n" +
                        "   a <- 2017;\n" +
                        "    write \"Hello World \",a;\n" +
                        "    endprocess";
            return pseudoCodeRunTemp;
        } else if (userPreference.getLanguageTypeSelected() == CodePreference.LanguageType.LANGUAGE_PORTUGUESE.getValue()){
            // Portuguese dialect template. It differs from the other two in syntax: the algorithm
            // name is quoted, declarations use the form var name : type without semicolons, an
            // explicit inicio line opens the body, and escreval takes its arguments in
            // parentheses. It also assigns a single-quoted text literal and prints it on a second
            // output line.
            pseudoCodeRunTemp = "algoritmo \"helloworld\"\n" +
                    "  var a : inteiro\n"+
                    "var str : caractere\n"+
                    " inicio\n"+
                    "  a <- 2017\n"+
                    " str <- 'exampledev' \n"+
                    "   escreval (\"Hello World \",a)\n" +
                    "  escreval(\"Desenvolvido por \",str)\n"+
                    "  fimalgoritmo";
            // Returned immediately, so the Portuguese branch never reaches the fallback below.
            return pseudoCodeRunTemp;
        } else{
            // Fallback for every selected value that is neither the English nor the Portuguese
            // one. It uses Spanish keywords (algoritmo, definir ... como numerico, escribir,
            // finalgoritmo) with semicolon-terminated statements.
            pseudoCodeRunTemp = "algoritmo holaMundo\n" +
                    " definir a como numerico;\n" +
                    " a <- 2017;\n" +
                    " escribir \"Hola Mundo \",a;\n" +
                    "    finalgoritmo";
            return pseudoCodeRunTemp;
        }
    }

    /**
     * Builds the Spanish-keyword catalog, the largest of the three with ten samples. They run in a
     * fixed order from the simplest greeting up to a text animation, and callers receive them in
     * that insertion order. Only this catalog contains the animation sample; the other two stop
     * after the power example.
     */
    public static List<CodeExample> getExamples() {
        // A new list on every call, so callers may add, remove or reorder entries without
        // affecting what the next call returns.
        List<CodeExample> result = new ArrayList<>();
        CodeExample helloWorld = new CodeExample();
        helloWorld.setTitle("Hola Mundo");
        // The // lines inside this string belong to the pseudocode sample text; Java keeps them as
        // ordinary characters. The program declares a text variable, assigns it a literal, then
        // writes a greeting and the variable in one Escribir. Escribir separates its arguments
        // with commas.
        helloWorld.setCode("Algoritmo HolaMundo\n" +
                "  Definir nombre como texto;\n" +
                "//Asignar variable \n" +
                "  nombre<- \"Pseudocode\";\n" +
                "  //Escribe un mensaje en pantalla\n" +
                "    Escribir \"Hola Mundo, bienvenido a : \",nombre;\n" +
                "FinAlgoritmo");
        // One line with no input note, because this program never executes Leer.
        helloWorld.setDescription("Este es el ejemplo más simple. Muestra un mensaje en pantalla");
        result.add(helloWorld);

        CodeExample sumProcess = new CodeExample();
        sumProcess.setTitle("Suma");
        // Reads two reals and prints their sum. For example, entering 3 for A and 4 for B sets C
        // <- 3+4 = 7, and Escribir prints the message followed by 7 in a single instruction. The
        // two Leer statements consume input in order: the first value goes to A and the second to
        // B.
        sumProcess.setCode("// este es el ejemplo más simple de esta ayuda, \n" +
                "// toma dos numeros, los suma y muestra el resultado\n" +
                "Proceso Suma\n" +
                "    Definir A,B,C como Real;\n" +
                "    // para cargar un dato, se le muestra un mensaje al usuario\n" +
                "    // con la instrucción Escribir, y luego se lee el dato en \n" +
                "    // una variable (A para el primero, B para el segundo) con \n" +
                "    // la instrucción Leer\n" +
                "    Escribir \"Ingrese el primer numero:\";\n" +
                "    Leer A;\n" +
                "    Escribir \"Ingrese el segundo numero:\";\n" +
                "    Leer B;\n" +
                "    // ahora se calcula la suma y se guarda el resultado en la\n" +
                "    // variable C mediante la asignación (<-)\n" +
                "    C <- A+B;\n" +
                "    // finalmente, se muestra el resultado, precedido de un \n" +
                "    // mensaje para avisar al usuario, todo en una sola\n" +
                "    // instrucción Escribir\n" +
                "    Escribir \"El resultado es: \",C;\n" +
                "\n" +
                "FinProceso");
        // Like every sample that executes Leer, this one appends the input note after \n as a
        // second description line. Only the greeting and the animation, which read no values, have
        // a one-line description without that note.
        sumProcess.setDescription("Ejemplo básico que ilustra la sintaxis para declarar nuevas funciones en pseudocódigo.\n" +
                "NOTA: Este ejemplo requiere de datos de entrada (Menu opciones: Datos de entrada, ingresar los valores)");
        result.add(sumProcess);

        CodeExample processExamples = new CodeExample();
        processExamples.setTitle("Ejemplo procesos");
        // Both subprocesses are declared before the main Proceso that calls them. Saludar takes
        // and returns nothing. The header "res <- CalcularDoble(num)" names res as the variable
        // whose final value becomes the call's result. Trace: reading x = 2.5 makes
        // CalcularDoble(2.5) set res to 5, so the output shows 5, and the following line prints x
        // still as 2.5.
        processExamples.setCode("// funcion que no recibe ni devuelve nada\n" +
                "SubProceso Saludar\n" +
                "    Escribir \"Hola mundo!\";\n" +
                "FinSubProceso\n" +
                "\n" +
                "// funcion que recibe un argumento  y devuelve su doble\n" +
                "SubProceso res <- CalcularDoble(num) \n" +
                "    Definir res como real;\n" +
                "    res <- num*2; // retorna el doble\n" +
                "FinSubProceso\n" +
                "\n" +
                "// proceso principal, que invoca a las funciones antes declaradas\n" +
                "Proceso PruebaFunciones\n" +
                "\n" +
                "    Definir x Como Real;   \n" +
                "    Escribir \"Llamada a la funcion Saludar:\";\n" +
                "    Saludar(); \n" +
                "    \n" +
                "    Escribir \"Ingrese un valor numérico para x:\";\n" +
                "    Leer x;\n" +
                "    \n" +
                "    Escribir \"Llamada a la función CalcularDoble\";\n" +
                "    Escribir \"El doble de \",x,\" es \", CalcularDoble(x);\n" +
                "    Escribir \"El valor original de x es \",x;\n" +
                " \n" +
                "FinProceso");
        processExamples.setDescription("Ejemplo básico que ilustra la sintaxis para declarar nuevas funciones en pseudocódigo.\n" +
                "NOTA: Este ejemplo requiere de datos de entrada (Menu opciones: Datos de entrada, ingresar los valores)");
        result.add(processExamples);

        CodeExample average = new CodeExample();
        average.setTitle("Promedio");
        // An accumulator loop. acum starts at 0, the Para loop runs i from 1 to n inclusive and
        // adds each value read, and prom is acum divided by n after the loop. Trace: n = 3 with
        // inputs 2, 4 and 6 gives acum 2, 6, 12, then prom = 12/3 = 4. The prompt inside the loop
        // shows the current i, so the user sees positions 1, 2 and 3.
        average.setCode("// Calcula el promedio de una lista de N datos\n" +
                "\n" +
                "Proceso Promedio\n" +
                "\n" +
                "    Definir i,n como Entero;\n" +
                "    Definir acum,dato,prom como Real;\n" +
                "    Escribir \"Ingrese la cantidad de datos:\";\n" +
                "    Leer n;\n" +
                "    \n" +
                "    acum<-0;\n" +
                "    \n" +
                "    Para i<-1 Hasta n Hacer\n" +
                "        Escribir \"Ingrese el dato \",i,\":\";\n" +
                "        Leer dato;\n" +
                "        acum<-acum+dato;\n" +
                "    FinPara\n" +
                "    \n" +
                "    prom<-acum/n;\n" +
                "    \n" +
                "    Escribir \"El promedio es: \",prom;\n" +
                "    \n" +
                "FinProceso");

        average.setDescription("Ejemplo básico de uso de un acumulador y la estructura de control Para para calcular el promedio de un conjunto de valores.\n" +
                "NOTA: Este ejemplo requiere de datos de entrada (Menu opciones: Datos de entrada, ingresar los valores)");
        result.add(average);

        CodeExample triangle = new CodeExample();
        triangle.setTitle("Triángulo");
        // The nested Si blocks put the longest side in hip and the other two in cat1 and cat2. The
        // outer test sends the smaller of l1 and l2 to cat1, and the inner test compares the
        // larger of them with l3. Trace for 3, 5, 4: l1>l2 is false, so cat1=3; l2>l3 is true, so
        // hip=5 and cat2=4. Then 25 = 9+16 holds and the area is (3*4)/2 = 6. With 3, 5, 5 the
        // inner test is false, so hip=l3=5 and cat2=l2=5.
        triangle.setCode("//    Lee los tres lados de un triangulo rectangulo, determina \n" +
                "// si corresponden (por Pitargoras) y en caso afirmativo \n" +
                "// calcula el area\n" +
                "\n" +
                "Proceso TrianguloRectangulo\n" +
                "    \n" +
                "\n" +
                "    // cargar datos\n" +
                "    Definir l1,l2,l3 Como Real;\n" +
                "    Escribir \"Ingrese el lado 1:\";\n" +
                "    Leer l1;\n" +
                "    Escribir \"Ingrese el lado 2:\";\n" +
                "    Leer l2;\n" +
                "    Escribir \"Ingrese el lado 3:\";\n" +
                "    Leer l3;\n" +
                "    \n" +
                "    // encontrar la hipotenusa (mayor lado)\n" +
                "    Definir cat1,cat2,hip Como Real;\n" +
                "    Si l1>l2 Entonces\n" +
                "        cat1<-l2;\n" +
                "        Si l1>l3 Entonces\n" +
                "            hip<-l1;\n" +
                "            cat2<-l3;\n" +
                "        Sino\n" +
                "            hip<-l3;\n" +
                "            cat2<-l1;\n" +
                "        FinSi\n" +
                "    Sino\n" +
                "        cat1<-l1;\n" +
                "        Si l2>l3 Entonces\n" +
                "            hip<-l2;\n" +
                "            cat2<-l3;\n" +
                "        Sino\n" +
                "            hip<-l3;\n" +
                "            cat2<-l2;\n" +
                "        FinSi\n" +
                "    FinSi\n" +
                "    \n" +
                "    // ver si cumple con Pitagoras\n" +
                "    Si hip^2 = cat1^2 + cat2^2 Entonces\n" +
                "        // calcualar area\n" +
                "        Definir area como real;\n" +
                "        area<-(cat1*cat2)/2;\n" +
                "        Escribir \"El area es: \",area;\n" +
                "    Sino\n" +
                "        Escribir \"No es un triangulo rectangulo.\";\n" +
                "    FinSi\n" +
                "    \n" +
                "FinProceso");
        triangle.setDescription("Este algoritmo determina a partir de las longitudes de tres lados de un triángulo si corresponden a un triángulo rectángulo (para utiliza la relación de Pitágoras, tomando los dos lados de menor longitud como catetos), y en caso afirmativo informa el área del mismo. Ejemplo de la estructura Si-Entonces y anidamiento.\n" +
                "NOTA: Este ejemplo requiere de datos de entrada (Menu opciones: Datos de entrada, ingresar los valores)");
        result.add(triangle);

        CodeExample module = new CodeExample();
        module.setTitle("Módulo");
        // Uses % for the remainder of integer division. Trace: N=10 and M=3 give 10 % 3 = 1, so
        // the Sino branch prints the remainder 1. N=12 and M=4 give 0, so the first branch reports
        // 4 as an exact divisor of 12. The remainder is computed again inside the Sino message
        // instead of being stored.
        module.setCode("Proceso Modulo\n" +
                "    Definir N,M Como Entero;\n" +
                "    Escribir \"Ingrese el numero: \";\n" +
                "    Leer N;\n" +
                "    Escribir \"Ingrese el divisor: \";\n" +
                "    Leer M;\n" +
                "    Si N % M = 0 Entonces\n" +
                "        Escribir M,\" es divisor exacto de \",N,\".\";\n" +
                "    Sino\n" +
                "        Escribir \"El resto de dividir \",N,\" por \",M,\" es: \",N % M;\n" +
                "    FinSi\n" +
                "FinProceso");
        // The description names both MOD and % as the operator, while the sample code itself uses
        // only %.
        module.setDescription("Ejemplo trivial del uso del operador de módulo (MOD o %).\n" +
                "NOTA: Este ejemplo requiere de datos de entrada (Menu opciones: Datos de entrada, ingresar los valores)");
        result.add(module);

        CodeExample menu = new CodeExample();
        menu.setTitle("Menú");
        // Repetir runs its body at least once and stops only after a pass in which OP equals 5. On
        // each pass it clears the screen, shows five options, reads OP, and Segun picks exactly
        // one branch. Trace: entering 2 prints the second list and loops again; 7 matches no caso,
        // so "De otro modo" prints the invalid-option line and the loop repeats; 5 prints the
        // farewell and ends the loop. The pause and the Hasta Que test share one source line.
        menu.setCode("Proceso sin_titulo\n" +
                "    Definir OP Como Entero;\n" +
                "    Repetir\n" +
                "        // mostrar menu\n" +
                "        Limpiar Pantalla;\n" +
                "        Escribir \"Menú de recomendaciones\";\n" +
                "        Escribir \"   1. Literatura\";\n" +
                "        Escribir \"   2. Cine\";\n" +
                "        Escribir \"   3. Música\";\n" +
                "        Escribir \"   4. Videojuegos\";\n" +
                "        Escribir \"   5. Salir\";\n" +
                "        // ingresar una opcion\n" +
                "        Escribir \"Elija una opción (1-5): \";\n" +
                "        Leer OP;\n" +
                "        // procesar esa opción\n" +
                "        Segun OP Hacer\n" +
                "            caso 1:\n" +
                "                Escribir \"Lecturas recomendables:\";\n" +
                "                Escribir \" + Esperándolo a Tito y otros cuentos de fúbol (Eduardo Sacheri)\";\n" +
                "                Escribir \" + El juego de Ender (Orson Scott Card)\";\n" +
                "                Escribir \" + El sueño de los héroes (Adolfo Bioy Casares)\";\n" +
                "            caso 2:\n" +
                "                Escribir \"Películas recomendables:\";\n" +
                "                Escribir \" + Matrix (1999)\";\n" +
                "                Escribir \" + El último samuray (2003)\";\n" +
                "                Escribir \" + Cars (2006)\";\n" +
                "            caso 3:\n" +
                "                Escribir \"Discos recomendables:\";\n" +
                "                Escribir \" + Despedazado por mil partes (La Renga, 1996)\";\n" +
                "                Escribir \" + Búfalo (La Mississippi, 2008)\";\n" +
                "                Escribir \" + Gaia (Mägo de Oz, 2003)\";\n" +
                "            caso 4:\n" +
                "                Escribir \"Videojuegos clásicos recomendables\";\n" +
                "                Escribir \" + Día del tentáculo (LucasArts, 1993)\";\n" +
                "                Escribir \" + Terminal Velocity (Terminal Reality/3D Realms, 1995)\";\n" +
                "                Escribir \" + Death Rally (Remedy/Apogee, 1996)\";\n" +
                "            caso 5:\n" +
                "                Escribir \"Gracias, vuelva prontos\";\n" +
                "            De otro modo:\n" +
                "                Escribir \"Opción no válida\";\n" +
                "        FinSegun\n" +
                "        Escribir \"Presione enter para continuar\";\n" +
                "    Esperar 1.5 segundos;       Hasta Que OP=5\n" +
                "FinProceso\n" +
                "\n");
        menu.setDescription(" Ejemplo simple de menú de opciones, con las estructuras Repetir-Hasta Que y Segun.\n" +
                "NOTA: Este ejemplo requiere de datos de entrada (Menu opciones: Datos de entrada, ingresar los valores)");
        result.add(menu);

        // The five-element array A is indexed 0 to 4 by both loops, so each loop runs exactly five
        // times. The pseudocode header comment says the sample needs flexible syntax enabled in
        // the language profile.
        CodeExample forCicle = new CodeExample();
        forCicle.setTitle("Para");
        // The first loop reads five values and stores each in A[i]. The second prints them with
        // their positions. Trace: inputs 7, 1, 9, 3, 5 give A = [7,1,9,3,5], and the output lines
        // show position 0 with 7 through position 4 with 5.
        forCicle.setCode("// Para poder ejecutar correctamente este ejemplo debe tener\n" +
                "// habilitada la sintaxis flexible en su perfil de lenguaje\n" +
                "\n" +
                "Proceso sin_titulo    \n" +
                "    Definir A,i,elemento Como Entero;\n" +
                "    // declara un arreglo de 5 elementos\n" +
                "    Dimension A[5];\n" +
                "   \n" +
                "    // recorre los 5 elementos y va asignandoles enteros aleatorios\n" +
                "    para i <- 0 hasta 4 Hacer\n" +
                "      leer elemento;\n" +
                "       A[i]<- elemento;\n" +
                "    FinPara\n" +
                "    \n" +
                "    Escribir \"Los elementos del arreglo son:\";\n" +
                "    // recorre los 5 elementos utilizando subindices y los muestra en pantalla\n" +
                "    para i <- 0 hasta 4 Hacer\n" +
                "        escribir \"Posición \" ,i, \": \" ,A[i];\n" +
                "    FinPara\n" +
                "    \n" +
                "FinProceso");
        forCicle.setDescription("En este ejemplo se recorre un arreglo utilizando la estructura Para.\n" +
                "NOTA: Este ejemplo requiere de datos de entrada (Menu opciones: Datos de entrada, ingresar los valores)");
        result.add(forCicle);

        CodeExample potencia = new CodeExample();
        potencia.setTitle("Potencia");
        // Recursive power. The base case returns 1 when the exponent is 0, and every other call
        // multiplies base by the result for exponent-1. Trace for base 2, exponent 3:
        // Potencia(2,3) = 2*Potencia(2,2) = 2*2*Potencia(2,1) = 2*2*2*Potencia(2,0) = 8. That is
        // four calls deep, the last one returning 1.
        potencia.setCode("// Implementación del cálculo de una potencia mediante una función recursiva\n" +
                "// El paso recursivo se basa en que A^B = B*(A^(B-1))\n" +
                "// El paso base se base en que A^0 = 1\n" +
                "\n" +
                "SubProceso  resultado <- Potencia (base, exponente)\n" +
                "    Definir resultado como Entero;\n" +
                "    Si exponente=0 Entonces\n" +
                "        resultado <- 1;\n" +
                "    sino \n" +
                "        resultado <- base*Potencia(base,exponente-1); \n" +
                "    FinSi\n" +
                "FinSubProceso\n" +
                "\n" +
                "Proceso DosALaDiezRecursivo\n" +
                "    Definir exponente como Entero;\n" +
                "    Definir base como Entero;\n" +
                "    Escribir \"Ingrese Base\";\n" +
                "    Leer base;\n" +
                "    Escribir \"Ingrese Exponente\";\n" +
                "    Leer exponente;\n" +
                "    Escribir \"El resultado es \",Potencia(base,exponente);\n" +
                "FinProceso");
        potencia.setDescription("Ejemplo de una función recursiva para calcular una potencia\n" +
                "NOTA: Este ejemplo requiere de datos de entrada (Menu opciones: Datos de entrada, ingresar los valores)");
        result.add(potencia);

        CodeExample misil = new CodeExample();
        // The first two phases of the animation. In the countdown, each of 11 frames clears the
        // screen, prints 15 blank lines and rows 0 to 5 of the drawing, then shows 11-i, so the
        // numbers go from 10 down to 0 at one frame per second. In the climb, frame i prints 16-i
        // blank lines (15 down to 1) and rows 0 to 7, so the drawing rises one line per frame.
        // From frame 2 onward it adds one extra line under the drawing.
        misil.setTitle("Misil");
        // In the explosion, estado holds a countdown for each of rows 0 to 5, starting at
        // [3,2,1,2,3,4]. Every frame decrements each entry before Segun picks that row's new text.
        // Trace for row 2 (start 1): frames 1 to 7 give 0, -1, -2, -3, -4, -5, -6, which grow the
        // burst, shrink it back and then blank the row. Values of -7 and below match no caso, so
        // the row keeps its last text. Rows start at different values, so they change at different
        // frames. Java's "\\\\" stores two backslashes in the code text.
        misil.setCode("Proceso Misil\n" +
                "\n" +
                "    Escribir \"Presione una tecla para iniciar el lanzamiento!\";\n" +
                "    Esperar Tecla;\n" +
                "    \n" +
                "    Definir cohete como Texto;\n" +
                "    Definir i,j,estado como Entero;\n" +
                "    \n" +
                "    // el arreglo cohete tiene el dibujo del cohete como lineas de texto\n" +
                "    dimension cohete[9];\n" +
                "    cohete[0]<-\"   /|\\\\   \";\n" +
                "    cohete[1]<-\"   |B|   \";\n" +
                "    cohete[2]<-\"   |O|   \";\n" +
                "    cohete[3]<-\"   |M|   \";\n" +
                "    cohete[4]<-\"   |B|   \";\n" +
                "    cohete[5]<-\"  //|\\\\\\\\  \";\n" +
                "    cohete[6]<-\" ******* \";\n" +
                "    cohete[7]<-\"* * * * *\";\n" +
                "    cohete[8]<-\" * * * * \";\n" +
                "    \n" +
                "    // primero se muestra la primer parte del dibujo y la cuenta regresiva\n" +
                "    Para i<-1 hasta 11 Hacer\n" +
                "        Borrar Pantalla;\n" +
                "        Para j<-1 hasta 15 Hacer\n" +
                "            Escribir \"\";\n" +
                "        FinPara\n" +
                "        Para j<-0 hasta 5 Hacer\n" +
                "            Escribir cohete[j];\n" +
                "        FinPara\n" +
                "        Escribir \"\";\n" +
                "        Escribir \"Lanzamiento en \",11-i;\n" +
                "        Esperar 1 Segundos;\n" +
                "    FinPara\n" +
                "    \n" +
                "    // despues se muestra el dibujo completo y cada vez mas arriba\n" +
                "    Para i<-1 hasta 15 Hacer\n" +
                "        Borrar Pantalla;\n" +
                "        Para j<-i hasta 15 Hacer\n" +
                "            Escribir \"\";\n" +
                "        FinPara\n" +
                "        Para j<-0 hasta 7 Hacer\n" +
                "            Escribir cohete[j];\n" +
                "        FinPara\n" +
                "        si i>1 Entonces\n" +
                "            Escribir \" * * * * \";\n" +
                "        finsi\n" +
                "        Esperar 1 Segundos;\n" +
                "    FinPara\n" +
                "    \n" +
                "    // finalmente se va modificando el dibujo para hacer la explosion\n" +
                "    // estado tiene un entero que dice en que parte de la explosion va cada linea del dibujo\n" +
                "    Dimension estado[6];\n" +
                "    estado[0]<-3; estado[1]<-2; estado[2]<-1;\n" +
                "    estado[3]<-2; estado[4]<-3; estado[5]<-4;\n" +
                "    Para i<-1 hasta 10 Hacer\n" +
                "        Borrar Pantalla;\n" +
                "        Para j<-0 hasta 5 Hacer\n" +
                "            estado[j]<-estado[j]-1;\n" +
                "            segun estado[j] Hacer\n" +
                "                caso 0:  cohete[j]<-\"    +    \";\n" +
                "                caso -1: cohete[j]<-\"   +X+   \";\n" +
                "                caso  -5: cohete[j]<-\"   +X+   \";\n" +
                "                caso -2: cohete[j]<-\"  +XXX+  \";\n" +
                "                caso -4: cohete[j]<-\"  +XXX+  \";\n" +
                "                caso -3: cohete[j]<-\" +XXXXX+ \";\n" +
                "                caso -6: cohete[j]<-\"         \";\n" +
                "            FinSegun\n" +
                "            Escribir cohete[j];\n" +
                "        FinPara\n" +
                "        \n" +
                "        Esperar 1 Segundos;\n" +
                "    FinPara\n" +
                "    \n" +
                "FinProceso\n" +
                "\n");
        // A one-line description with no input note: the program only waits for a key press and
        // never executes Leer.
        misil.setDescription("Ejemplo de animación con códigos ASCII.");
        result.add(misil);

        // Ten entries, in the order they were added above.
        return result;
    }

    public static List<CodeExample> getExamplesEnglish() {
        List<CodeExample> result = new ArrayList<>();
        CodeExample helloWorld = new CodeExample();
        helloWorld.setTitle("Hello World");
        helloWorld.setCode("Algorithm HelloWorld \n" +
                "\u00a0 Define name as text;\n" +
                "// Assign Variable\n" +
                "\u00a0 name <- \"Pseudocode\";\u00a0" +
                " // Write a message on the screen\n" +
                "\u00a0\u00a0\u00a0 write \"Hello World, welcome to:\", name;\n" +
                "EndAlgorithm");
        helloWorld.setDescription("This is the simplest example. Displays an on-screen message");
        result.add(helloWorld);

        CodeExample sumProcess = new CodeExample();
        sumProcess.setTitle("Addition");
        // Same flow as the Spanish sum: for example, reading 3 and then 4 sets C to 7, which is
        // written after the result message. Every body line is indented with four U+00A0
        // characters.
        sumProcess.setCode("// this is the simplest example of this help,\n" +
                "// takes two numbers, sums them and shows the result\n" +
                "Process Addition\n" +
                "\u00a0\u00a0\u00a0\u00a0 Define A, B, C as Real;\n" +
                "\u00a0\u00a0\u00a0\u00a0 // to load a data, a message is displayed to the user\n" +
                "\u00a0\u00a0\u00a0\u00a0 // with the Write statement, and then read the data in\n" +
                "\u00a0\u00a0\u00a0\u00a0 // a variable (A for the first, B for the second) with\n" +
                "\u00a0\u00a0\u00a0\u00a0 // Read instruction\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"Enter the first number:\";\n" +
                "\u00a0\u00a0\u00a0\u00a0 Read A;\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"Enter the second number:\";\n" +
                "\u00a0\u00a0\u00a0\u00a0 Read B;\n" +
                "\u00a0\u00a0\u00a0\u00a0 // Now the sum is calculated and the result is stored in the\n" +
                "\u00a0\u00a0\u00a0\u00a0 // variable C by assignment (<-)\n" +
                "\u00a0\u00a0\u00a0\u00a0 C<-A + B;\n" +
                "\u00a0\u00a0\u00a0\u00a0 // finally, the result is shown, preceded by a\n" +
                "\u00a0\u00a0\u00a0\u00a0 // message to notify the user, all in one\n" +
                "\u00a0\u00a0\u00a0\u00a0 // write instruction\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"The result is:\", C;\n" +
                "\n" +
                "EndProcess");
        // Carries the input note because the program executes Read twice.
        sumProcess.setDescription("Basic example illustrating the syntax for declaring new functions in pseudocode.\n" +
                "NOTE: This example requires input data (Menu options: Input data, input values)");
        result.add(sumProcess);

        CodeExample processExamples = new CodeExample();
        processExamples.setTitle("Processes");
        // Greet is declared with the SubProcess keyword, CalculateDouble with Subprocess, and both
        // close with EndSubProcess. In CalculateDouble the header's res is the returned value.
        // Trace: reading x = 4 writes 8 as the double and then 4 as the unchanged original value.
        processExamples.setCode("// function that does not receive or return anything\n" +
                "SubProcess Greet\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"Hello world!\";\n" +
                "EndSubProcess\n" +
                "\n" +
                "// function that receives an argument and returns its double\n" +
                "Subprocess res <- CalculateDouble (num)\n" +
                "\u00a0\u00a0\u00a0\u00a0 Define res as real;\n" +
                "\u00a0\u00a0\u00a0\u00a0 res <- num * 2; // returns double\n" +
                "EndSubProcess\n" +
                "\n" +
                "// main process, which invokes the functions previously declared\n" +
                "Process TestFunctions\n" +
                "\n" +
                "\u00a0\u00a0\u00a0\u00a0 Define x as Real;\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"Call to greeting function:\";\n" +
                "\u00a0\u00a0\u00a0\u00a0 Greet();\n" +
                "\u00a0\u00a0\u00a0\u00a0\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"Enter a numeric value for x:\";\n" +
                "\u00a0\u00a0\u00a0\u00a0 Read x;\n" +
                "\u00a0\u00a0\u00a0\u00a0\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"Call to CalculateDouble function\";\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"Double of \", x, \" is \", CalculateDouble (x);\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"The original value of x is \", x;\n" +
                "\u00a0\n" +
                "EndProcess");
        processExamples.setDescription("Basic example illustrating the syntax for declaring new functions/processes in pseudocode.\n" +
                "NOTE: This example requires input data (Menu options: Input data, input values)");
        result.add(processExamples);

        CodeExample average = new CodeExample();
        average.setTitle("Average");
        // For i <-1 to n Do runs n times inclusive. Trace: n = 2 with inputs 10 and 5 gives accum
        // 10, then 15, so prom = 15/2 = 7.5. The code string ends with \n after EndProcess, unlike
        // most other samples in this list.
        average.setCode("// Calculate the average of a list of N data\n" +
                "Process Average\n" +
                "\n" +
                    "\u00a0\u00a0\u00a0\u00a0 Define i, n as Integer;\n" +
                    "\u00a0\u00a0\u00a0\u00a0 Define accum, data, prom as Real;\n" +
                    "\u00a0\u00a0\u00a0\u00a0 Write \"Enter the amount of data:\";\n" +
                    "\u00a0\u00a0\u00a0\u00a0 Read n;\n" +
                    "\u00a0\u00a0\u00a0\u00a0\n" +
                    "\u00a0\u00a0\u00a0\u00a0 accum <-0;\n" +
                    "\u00a0\u00a0\u00a0\u00a0\n" +
                    "\u00a0\u00a0\u00a0\u00a0 For i <-1 to n Do\n" +
                    "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 Write \"Enter the data\", i, \":\";\n" +
                    "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 Read data;\n" +
                    "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 accum <-accum + data;\n" +
                    "\u00a0\u00a0\u00a0\u00a0 EndFor\n" +
                    "\u00a0\u00a0\u00a0\u00a0\n" +
                    "\u00a0\u00a0\u00a0\u00a0 prom <-accum / n;\n" +
                    "\u00a0\u00a0\u00a0\u00a0\n" +
                    "\u00a0\u00a0\u00a0\u00a0 Write \"The average is: \", prom;\n" +
                    "\u00a0\u00a0\u00a0\u00a0\n" +
                    "EndProcess\n");
        average.setDescription("Basic example of using an accumulator and the control structure To calculate the average of a set of values.\n" +
                "NOTE: This example requires input data (Menu options: Input data, input values)");
        result.add(average);

        CodeExample triangle = new CodeExample();
        triangle.setTitle("Triangle");
        // The keyword case varies (IF, If, ELSE, ENDIF) and the hypotenuse variable is Hip. Trace
        // for 5, 3, 4: l1>l2 is true, so cat1=3; l1>l3 is true, so Hip=5 and cat2=4. 25 = 9+16, so
        // the area written is (3*4)/2 = 6. For 2, 3, 4, Hip=4 and 16 is not 4+9, so the
        // Not-a-triangle line is written instead.
        triangle.setCode("// Read the three sides of a triangle rectangle, determine\n" +
                "// if applicable (by Pitargoras) and if so\n" +
                "// calculate area\n" +
                "\n" +
                "Process TriangleRectangle\n" +
                "\u00a0\u00a0\u00a0\u00a0// load data\n" +
                "\u00a0\u00a0\u00a0\u00a0Define l1, l2, l3 as Real;\n" +
                "\u00a0\u00a0\u00a0\u00a0Write \"Enter side 1:\";\n" +
                "\u00a0\u00a0\u00a0\u00a0Read l1;\n" +
                "\u00a0\u00a0\u00a0\u00a0Write \"Enter side 2:\";\n" +
                "\u00a0\u00a0\u00a0\u00a0Read l2;\n" +
                "\u00a0\u00a0\u00a0\u00a0Write \"Enter side 3:\";\n" +
                "\u00a0\u00a0\u00a0\u00a0Read l3;\n" +
                "\u00a0\u00a0\u00a0\u00a0\n" +
                "\u00a0\u00a0\u00a0\u00a0// find the hypotenuse (major side)\n" +
                "\u00a0\u00a0\u00a0\u00a0Define cat1, cat2, Hip As Real;\n" +
                "\u00a0\u00a0\u00a0\u00a0IF l1> l2 Then\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0cat1 <-l2;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0If l1> l3 Then\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Hip <-l1;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0cat2 <-l3;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0ELSE\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Hip <-l3;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0cat2 <-l1;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0ENDIF\n" +
                "\u00a0\u00a0\u00a0ELSE\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0cat1 <-l1;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0If l2> l3 Then\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Hip <-l2;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0cat2 <-l3;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0ELSE\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Hip <-l3;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0cat2 <-l2;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0ENDIF\n" +
                "\u00a0\u00a0\u00a0\u00a0ENDIF\n" +
                "\u00a0\u00a0\u00a0\u00a0\n" +
                "\u00a0\u00a0\u00a0\u00a0// see if it meets Pitagoras\n" +
                "\u00a0\u00a0\u00a0\u00a0If Hip ^ 2 = cat1 ^ 2 + cat2 ^ 2 Then\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0// calculate area\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Define area as real;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0area <- (cat1 * cat2) / 2;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"The area is:\", area;\n" +
                "\u00a0\u00a0\u00a0\u00a0ELSE\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"Not a triangle rectangle.\";\n" +
                "\u00a0\u00a0\u00a0\u00a0ENDIF\n" +
                "\u00a0\u00a0\u00a0\u00a0\n" +
                "EndProcess");
        triangle.setDescription("This algorithm determines from the lengths of three sides of a triangle if they correspond to a right triangle (to use the relation of Pythagoras, taking the two sides of smaller length as cathets), and if so, informs the area of the same. Example of the IF-Then and nesting structure.\n" +
                "NOTE: This example requires input data (Menu options: Input data, input values)");
        result.add(triangle);

        CodeExample module = new CodeExample();
        module.setTitle("Module");
        // Trace: n=7 and m=2 give 7 % 2 = 1, so the else branch writes the remainder 1. n=9 and
        // m=3 give 0, so the first branch writes that 3 divides 9 exactly. Here the operator is
        // written as "n% m", with no space before %.
        module.setCode("Process Modulo\n" +
                "\u00a0\u00a0\u00a0\u00a0 Define n, m as Integer;\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"Enter the number:\";\n" +
                "\u00a0\u00a0\u00a0\u00a0 Read n;\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"Enter the divisor:\";\n" +
                "\u00a0\u00a0\u00a0\u00a0 Read m;\n" +
                "\u00a0\u00a0\u00a0\u00a0 If n% m = 0 Then\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 Write m, \"is exact divisor of\", n, \".\";\n" +
                "\u00a0\u00a0\u00a0\u00a0else\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 Write \"The remainder of divide \", n, \" by \", m, \" is: \", n% m;\n" +
                "\u00a0\u00a0\u00a0\u00a0 endif\n" +
                "EndProcess");
        module.setDescription("Trivial module operator use example (MOD or%).\n" +
                "NOTE: This example requires input data (Menu options: Input data, input values)");
        result.add(module);

        CodeExample menu = new CodeExample();
        menu.setTitle("Menu");
        // Repeat...Until OP = 5 wraps a Switch with five numbered cases and OTHERWISE for anything
        // else. Trace: 3 writes the music list and repeats, 0 writes the invalid-option line and
        // repeats, and 5 writes the farewell and stops. Unlike the Spanish version, the pause and
        // the Until test are on separate lines.
        menu.setCode("Process SwitchExample\n" +
                "\u00a0\u00a0\u00a0\u00a0Define OP as Integer;\n" +
                "\u00a0\u00a0\u00a0\u00a0Repeat\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0// show menu\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Clear Screen;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"Recommendation menu\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"1. Literature\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"2. Cinema\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"3. Music\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"4. Video Games\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"5. Exit\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0// enter an option\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"Choose an option (1-5):\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Read OP;\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0// process that option\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Switch  OP do\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Case 1:\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"Recommended readings:\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"+ Waiting for Tito and other fairy tales (Eduardo Sacheri)\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"+ The Ender Game (Orson Scott Card)\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"+ The dream of the heroes (Adolfo Bioy Casares)\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Case 2:\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"Recommended movies:\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"+ Matrix (1999)\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"+ The Last Samurai (2003)\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"+ Cars (2006)\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Case 3:\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"Recommended discs:\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"+ Shattered by a thousand parts (La Renga, 1996)\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"+ Buffalo (The Mississippi, 2008)\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"+ Gaia (Mägo de Oz, 2003)\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Case 4:\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"Recommended Classic Video Games\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"+ Tentacle Day (LucasArts, 1993)\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"+ Terminal Velocity (Terminal Reality / 3D Realms, 1995)\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"+ Death Rally (Remedy / Apogee, 1996)\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Case 5:\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"Thank you, come back soon\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0OTHERWISE:\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0WRITE \"Invalid Option\";\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0EndSwitch\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Write \"Press enter to continue\";\n" +
                "\u00a0\u00a0\u00a0\u00a0Wait 1.5 seconds; \n" +
                "Until OP = 5\n" +
                "EndProcess");
        menu.setDescription(" Simple example of option menu, with structures Repeat-until and Switch.\n" +
                "NOTE: This example requires input data (Menu options: Input data, input values)");
        result.add(menu);

        CodeExample forCicle = new CodeExample();
        forCicle.setTitle("For");
        // The body lines have no indentation at all. Both loops cover indices 0 to 4 of the
        // five-element array. Trace: reading 2, 4, 6, 8, 10 fills a[0] to a[4], and the second
        // loop writes each position with its value, in the same order.
        forCicle.setCode("// In order to execute this example correctly you must have\n" +
                "// enable flexible syntax in your language profile\n" +
                "\n" +
                    "Process without_title\n" +
                    "Define a, i, element As Integer;\n" +
                    "// declares an array of 5 elements\n" +
                    "Dimension a[5];\n" +
                    "\n" +
                    "// scroll through the 5 elements and assign random integers\n" +
                    "For i <- 0 to 4 Do\n" +
                    "Read element;\n" +
                    "a[i] <- element;\n" +
                    "EndFor\n" +
                    "\n" +
                    "Write \"The elements of the array are:\";\n" +
                    "// scroll through the 5 elements using subindices and display them on the screen\n" +
                    "For i <- 0 to 4 Do\n" +
                    "Write \"Position \", i, \" : \", a[i];\n" +
                    "Endfor\n" +
                    "\n" +
                    "EndProcess");
        forCicle.setDescription("In this example, an array is run using the FOR structure.\n" +
                "NOTE: This example requires input data (Menu options: Input data, input values)");
        result.add(forCicle);

        CodeExample potencia = new CodeExample();
        potencia.setTitle("Power");
        // Recursive power, as in the Spanish version. Trace for base 3, exponent 2: Power(3,2) =
        // 3*Power(3,1) = 3*3*Power(3,0) = 9. Result is declared as Integer, so the sample expects
        // whole-number results.
        potencia.setCode("// Implementing the calculation of a power using a recursive function\n" +
                "// The recursive step is based on A ^ B = B * (A ^ (B-1))\n" +
                "// The base step is based on A ^ 0 = 1\n" +
                "\n" +
                "Subprocess Result <- Power(base, exponent)\n" +
                "\u00a0\u00a0\u00a0\u00a0 Define Result as Integer;\n" +
                "\u00a0\u00a0\u00a0\u00a0 If exponent = 0 Then\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 Result <- 1;\n" +
                "\u00a0\u00a0\u00a0\u00a0 else\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 Result <- base * Power (base, exponent-1);\n" +
                "\u00a0\u00a0\u00a0\u00a0 endif\n" +
                "EndSubProcess\n" +
                "\n" +
                "Process TwoDayRecursive\n" +
                "\u00a0\u00a0\u00a0\u00a0 Define exponent as Integer;\n" +
                "\u00a0\u00a0\u00a0\u00a0 Define base as Integer;\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"Enter Base\";\n" +
                "\u00a0\u00a0\u00a0\u00a0 Read base;\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"Enter Exponent\";\n" +
                "\u00a0\u00a0\u00a0\u00a0 Read exponent;\n" +
                "\u00a0\u00a0\u00a0\u00a0 Write \"The result is \", Power(base, exponent);\n" +
                "EndProcess");
        // Carries the input note because base and exponent are read from input.
        potencia.setDescription("Example of a recursive function to calculate the power\n" +
                "NOTE: This example requires input data (Menu options: Input data, input values)");
        result.add(potencia);

        // Nine entries; there is no animation sample in this list.
        return result;
    }

    /**
     * Portuguese-keyword catalog of nine samples, in the same order as the English list. Its
     * syntax differs from the other two: Var name : type declarations, Escreval and Leia with
     * parenthesized arguments, Se/Entao/Senao/FimSe, Para i de a ate b FACA, Repita...Ate and
     * ESCOLHA/Caso/OUTROCASO/FIMESCOLHA. Some samples use Algoritmo blocks and some use
     * Procedimento or FUNCAO blocks. The titles repeat the English list's titles.
     */
    public static List<CodeExample> getExamplesPortuguese() {
        List<CodeExample> result = new ArrayList<>();
        CodeExample helloWorld = new CodeExample();
        helloWorld.setTitle("Hello World");
        // Greeting with no semicolons. The variable is declared with Var nome : caracter and
        // printed after the greeting by Escreval.
        helloWorld.setCode("Algoritmo HolaMundo\n" +
                "  Var nome : caracter\n" +
                "  nome <- \"Pseudocode\"\n" +
                "    Escreval (\"Olá mundo, bem-vindo para : \",nome)\n" +
                "FimAlgoritmo");
        helloWorld.setDescription("Este é o exemplo mais simples. Exibe uma mensagem na tela");
        result.add(helloWorld);

        CodeExample sumProcess = new CodeExample();
        sumProcess.setTitle("Addition");
        // Procedimento Soma...FimProcedimento wraps the sum. The code string starts with a \n, so
        // its first line is empty. Trace: reading 3 and 4 makes C 7, which is printed after the
        // result message.
        sumProcess.setCode("\n" +
                "Procedimento Soma\n" +
                "    Var A,B,C : Real;\n" +
                "   \n" +
                "    Escreval (\"Digite o primeiro número:\")\n" +
                "    Leia (A)\n" +
                "    Escreval (\"Digite o segundo número:\")\n" +
                "    Leia (B)\n" +
                "   \n" +
                "    C <- A+B;\n" +
                "\n" +
                "    Escreval (\"O resultado é: \",C);\n" +
                "\n" +
                "FimProcedimento" );
        sumProcess.setDescription("Exemplo básico ilustrando a sintaxe para declarar novas funções em pseudocode.\n" +
                "NOTA: Este ejemplo requiere datos de entrada (opciones de menú: datos de entrada, valores de entrada)");
        result.add(sumProcess);

        CodeExample processExamples = new CodeExample();
        processExamples.setTitle("Processes");
        // Both FUNCAO blocks come before the Algoritmo block that calls them. CalcularDoble's
        // header names res as the value it returns. Trace: reading x = 6 makes CalcularDoble(6)
        // return 12, and the last Escreval prints x as 6.
        processExamples.setCode("\n" +
                "FUNCAO Saluda\n" +
                "    Escreval (\"Olá mundo!\")\n" +
                "FIMFUNCAO\n" +
                "\n" +
                "\n" +
                "FUNCAO res <- CalcularDoble(num) \n" +
                "    Var res : real;\n" +
                "    res <- num*2; \n" +
                "FIMFUNCAO\n" +
                "\n" +
                "\n" +
                "Algoritmo \"PruebaFunciones\"\n" +
                "    Var x : Real;   \n" +
                "    Escreval (\"Chamada para funcionar Saluda\")\n" +
                "    Saluda()\n" +
                "    \n" +
                "    Escreval (\"Digite um valor numérico para x:\");\n" +
                "    Leia(x)\n" +
                "    \n" +
                "    Escreval (\"Chamada para funcionar CalcularDoble\")\n" +
                "    Escreval (\"Por duas vezes \",x,\" é \", CalcularDoble(x))\n" +
                "    Escreval (\"O valor inicial de X é \",x)\n" +
                " \n" +
                " FimAlgoritmo");
        processExamples.setDescription("Exemplo básico ilustrando a sintaxe para declarar novas funções / processos em pseudocode.\n" +
                "NOTA: Este ejemplo requiere datos de entrada (opciones de menú: datos de entrada, valores de entrada)");
        result.add(processExamples);

        CodeExample average = new CodeExample();
        average.setTitle("Average");
        // Para i de 1 ate n FACA is the inclusive counted loop. Trace: n = 4 with inputs 1, 2, 3,
        // 4 gives acum 10 and prom = 10/4 = 2.5.
        average.setCode("Algoritmo \"Media\"\n" +
                "\n" +
                "    Var i,n : Inteiro\n" +
                "    Var acum,dato,prom : Real\n" +
                "    Escreval (\"Ingrese la cantidad de datos:\")\n" +
                "    Leia (n)\n" +
                "    \n" +
                "    acum<-0;\n" +
                "    \n" +
                "    Para i de 1 ate n FACA\n" +
                "        Escreval (\"Ingrese el dato \",i,\":\")\n" +
                "        Leia (dato)\n" +
                "        acum<-acum+dato\n" +
                "    FimPara\n" +
                "    \n" +
                "    prom<-acum/n;\n" +
                "    \n" +
                "    Escreval (\"A média é de : \",prom)\n" +
                "    \n" +
                "FimAlgoritmo");

        average.setDescription("Exemplo básico de utilização de um acumulador e da estrutura de controlo Para calcular a média de um conjunto de valores.\n" +
                "NOTA: Este ejemplo requiere datos de entrada (opciones de menú: datos de entrada, valores de entrada)");
        result.add(average);

        CodeExample triangle = new CodeExample();
        triangle.setTitle("Triangle");
        // Same hypotenuse selection as the other two versions, written with Se/Entao/Senao/FimSe.
        // Trace for 6, 8, 10: l1>l2 is false, so cat1=6; l2>l3 is false, so hip=10 and cat2=8. 100
        // = 36+64 holds, so the area is (6*8)/2 = 24. The string ends with \n followed by spaces
        // after FimAlgoritmo.
        triangle.setCode("Algoritmo TrianguloRectangulo\n" +
                "\n" +
                "    Var l1,l2,l3 : Real\n" +
                "    Escreval (\"Digite Lado 1:\")\n" +
                "    Leia (l1)\n" +
                "    Escreval (\"Digite Lado 2:\")\n" +
                "    Leia (l2)\n" +
                "    Escreval (\"Digite Lado 3:\")\n" +
                "    Leia (l3)\n" +
                "\n" +
                "    Var cat1,cat2,hip : Real\n" +
                "    Se l1>l2 Entao\n" +
                "        cat1<-l2\n" +
                "        Se l1>l3 Entao\n" +
                "            hip<-l1\n" +
                "            cat2<-l3\n" +
                "        Senao\n" +
                "            hip<-l3\n" +
                "            cat2<-l1\n" +
                "        FimSe\n" +
                "    Senao\n" +
                "        cat1<-l1\n" +
                "        Se l2>l3 Entao\n" +
                "            hip<-l2\n" +
                "            cat2<-l3\n" +
                "        Senao\n" +
                "            hip<-l3\n" +
                "            cat2<-l2\n" +
                "        FimSe\n" +
                "    FimSe\n" +
                "    \n" +
                " \n" +
                "    Se hip^2 = cat1^2 + cat2^2 Entao\n" +
                "        Var area : real;\n" +
                "        area<-(cat1*cat2)/2;\n" +
                "        Escreval (\"A área é: \",area)\n" +
                "    Senao\n" +
                "        Escreval (\"Não é um triângulo retângulo.\")\n" +
                "    FimSe\n" +
                "    \n" +
                "FimAlgoritmo\n" +
                "        ");
        triangle.setDescription("Este algoritmo determina a partir dos comprimentos de três lados de um triângulo se eles correspondem a um triângulo direito (para usar a relação de Pitágoras, tendo os dois lados de menor comprimento como catetos) e, em caso afirmativo, informa a área do mesmo. Exemplo do SE-ENTAO e estrutura de assentamento.\n" +
                "NOTA: Este ejemplo requiere datos de entrada (opciones de menú: datos de entrada, valores de entrada)");
        result.add(triangle);

        CodeExample module = new CodeExample();
        module.setTitle("Module");
        // Trace: N=8 and M=5 give 8 % 5 = 3, so Senao prints the remainder 3. N=15 and M=5 give 0,
        // so the first branch prints 5 as a divisor of 15. Like the triangle sample, the string
        // ends with \n followed by spaces.
        module.setCode("Algoritmo Modulo\n" +
                "    Var N,M : Inteiro\n" +
                "    Escreval (\"Digite é numero: \")\n" +
                "    Leia (N)\n" +
                "    Escreval (\"Digite é divisor: \")\n" +
                "    Leia (M)\n" +
                "    Se N % M = 0 Entao\n" +
                "        Escreval (M,\" é divisor precisas \",N,\".\")\n" +
                "    Senao\n" +
                "        Escreval (\"O resto da divisão  \",N,\" por \",M,\" é: \",N % M)\n" +
                "    FimSe\n" +
                "FimAlgoritmo\n" +
                "        ");
        module.setDescription("Exemplo de uso de operador de módulo Trivial (MOD ou%).\n" +
                "NOTA: Este ejemplo requiere datos de entrada (opciones de menú: datos de entrada, valores de entrada)");
        result.add(module);

        CodeExample menu = new CodeExample();
        menu.setTitle("Menu");
        // Repita...Ate OP = 5 loops until the user enters 5. LIMPATELA clears the screen at the
        // start of each pass, and ESCOLHA OP chooses one Caso or OUTROCASO. Trace: 4 prints the
        // games list and loops, 9 prints the invalid option, and 5 prints the farewell and exits.
        // The OUTROCASO and FIMESCOLHA lines are indented with ordinary spaces, while the lines
        // around them use U+00A0.
        menu.setCode("Algoritmo sin_titulo\n" +
                "Var OP : Inteiro\n" +
                "\n" +
                "Repita\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0// Menu Mostrar\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0LIMPATELA\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"menu recomendações\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"1. Literatura\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"2. Filme\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"3. Music\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"4. Games\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"5. Exit\")\n" +
                "\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"Escolha uma opção (1-5):\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Leia (OP)\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0// Processo essa opção\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0ESCOLHA OP\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Caso 1\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"leitura recomendada\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"+ Aguarda-o a Tito e outras histórias de fubol (Eduardo Sacheri)\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"Jogo de + Ender (Orson Scott Card)\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"+ The Dream of Heroes (Adolfo Bioy Casares)\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Caso 2\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"filmes recomendados:\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"+ Matrix (1999)\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"+ The Last Samurai (2003)\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"+ Cars (2006)\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Caso 3\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"discos para:\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"+ peças quebrados por mil (La Renga, 1996)\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"+ Buffalo (The Mississippi, 2008)\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"+ Gaia (Wizard of Oz, 2003)\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Caso 4\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"recomendado jogos de vídeo clássico\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"+ tentáculo Dia (LucasArts, 1993)\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"+ Velocidade Terminal (Terminal Reality / 3D Realms, 1995)\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"+ Rally Morte (Resolução / Apogee 1996)\")\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Caso 5\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"Obrigado, mais uma vez pronto\")\n" +
                "            OUTROCASO\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"opção inválida\")\n" +
                "        FIMESCOLHA\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0Escreval (\"Pressione Enter para continuar\")\n" +
                "\u00a0\u00a0\u00a0\u00a0Esperar 1.5 segundos\n" +
                "\n" +
                "Ate OP = 5\n" +
                "FimAlgoritmo");
        menu.setDescription("Exemplo simples de menu de opções, com estruturas Repita-ate e ESCOLHA.\n" +
                "NOTA: Este ejemplo requiere datos de entrada (opciones de menú: datos de entrada, valores de entrada)");
        result.add(menu);

        CodeExample forCicle = new CodeExample();
        forCicle.setTitle("For");
        // Vetor A [5] declares the array, and both Para loops run i from 0 to 4, five passes each.
        // Trace: reading 5, 4, 3, 2, 1 stores them in A[0] to A[4], and the second loop prints
        // each position followed by its value.
        forCicle.setCode("algoritmo \"sin_titulo\"\n" +
                "\u00a0\u00a0\u00a0\u00a0 Var A, i, elemento : inteiro\n" +
                "\u00a0\u00a0\u00a0\u00a0 Vetor A [5]\n" +
                "\u00a0\u00a0\u00a0\n" +
                "\u00a0\u00a0\u00a0\u00a0 para i de 0 ate 4 faca\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 LEIA (elemento)\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 A[i] <- elemento\n" +
                "\u00a0\u00a0\u00a0\u00a0 FimPara\n" +
                "\u00a0\u00a0\u00a0\u00a0\n" +
                "\u00a0\u00a0\u00a0\u00a0 Escreval (\"elementos da matriz são:\")\n" +
                "\n" +
                "\u00a0\u00a0\u00a0\u00a0 para i de 0 ate 4 faca\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 Escreval (\"posição\", i ,\":\" ,A [i])\n" +
                "\u00a0\u00a0\u00a0\u00a0 FimPara\n" +
                "\u00a0\u00a0\u00a0\u00a0\n" +
                "fimalgoritmo ");
        forCicle.setDescription("Neste exemplo, uma matriz é executada usando a estrutura PARA.\n" +
                "NOTA: Este ejemplo requiere datos de entrada (opciones de menú: datos de entrada, valores de entrada)");
        result.add(forCicle);

        CodeExample potencia = new CodeExample();
        potencia.setTitle("Power");
        // The recursive Funcao comes before the algorithm that calls it. Trace for base 5,
        // expoente 2: power(5,2) = 5*power(5,1) = 5*5*power(5,0) = 25. The prompts are in English,
        // while the result line is in Portuguese.
        potencia.setCode("Funcao resultado <- power (base, expoente)\n" +
                "\u00a0\u00a0\u00a0\u00a0 Var resultado :Inteiro\n" +
                "\u00a0\u00a0\u00a0\u00a0 Se expoente = 0 Entao\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 resultado <- 1\n" +
                "\u00a0\u00a0\u00a0\u00a0 Senao\n" +
                "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 resultado <- base * power (base, expoente-1)\n" +
                "\u00a0\u00a0\u00a0\u00a0 FimSe\n" +
                "FimFuncao\n" +
                "\n" +
                "Algoritmo DosALaDiezRecursivo\n" +
                "\u00a0\u00a0\u00a0\u00a0 Var expoente : Inteiro\n" +
                "\u00a0\u00a0\u00a0\u00a0 Var base : Inteiro\n" +
                "\u00a0\u00a0\u00a0\u00a0 Escreval (\"Enter Base\")\n" +
                "\u00a0\u00a0\u00a0\u00a0 Leia (base)\n" +
                "\u00a0\u00a0\u00a0\u00a0 Escreval (\"Enter Exponent\")\n" +
                "\u00a0\u00a0\u00a0\u00a0 Leia (expoente);\n" +
                "\u00a0\u00a0\u00a0\u00a0 Escreval (\"O resultado é \" , power(base, expoente))\n" +
                "FimAlgoritmo ");
        potencia.setDescription("Exemplo de uma função recursiva para calcular a potência\n" +
                "NOTA: Este ejemplo requiere datos de entrada (opciones de menú: datos de entrada, valores de entrada)");
        result.add(potencia);

        // Nine entries, matching the English catalog in order and count.
        return result;
    }

    /**
     * Returns the stored reference as it is; this is null only if setCode was never called, which
     * none of the factories in this class allow.
     */
    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the reference without copying; since String is immutable, sharing it with the caller
     * cannot change the example later. Null is accepted.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Accepts any string, including one with \n separating a main line from the input note.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * No check for uniqueness, so lists may hold several examples with the same title.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
