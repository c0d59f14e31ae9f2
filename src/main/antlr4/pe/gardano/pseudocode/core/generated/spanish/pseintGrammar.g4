// Spanish dialect. Structure and shared tokens come from the imported grammars.
grammar pseintGrammar;
options { caseInsensitive = true; }
import PseintParserRules, PseintLexerRules;

@parser::members {
{ setErrorHandler(new pe.gardano.pseudocode.core.logic.ParseErrorStrategy(pe.gardano.pseudocode.core.logic.spanish.ErrorHandling.class)); }
}

mainProgram : (PROCESO | ALGORITMO) Identifier block (FINPROCESO | FINALGORITMO) ;
define : DEFINIR Identifier (',' Identifier)* COMO typeName ;
clearScreen : (LIMPIAR | BORRAR) PANTALLA ;
waitStmt : ESPERAR (TECLA | expr SEGUNDOS) ;
subprocessKw : SUBPROCESO ;
endSubprocessKw : FINSUBPROCESO ;
dimensionKw : DIMENSION ;
writeKw : ESCRIBIR | MOSTRAR | noNewline ;
noNewline : ESCRIBIRSINSALTAR ;
readKw : LEER ;
ifKw : SI ;
thenKw : ENTONCES ;
elseKw : SINO ;
endIfKw : FINSI ;
switchKw : SEGUN ;
switchDoKw : HACER ;
caseKw : CASO ;
defaultKw : DE OTRO MODO ;
endSwitchKw : FINSEGUN ;
repeatKw : REPETIR ;
untilKw : HASTA QUE ;
forKw : PARA ;
forFromKw : '<-' ;
forToKw : HASTA ;
forDoKw : HACER ;
endForKw : FINPARA ;
trueKw : VERDADERO ;
falseKw : FALSO ;
notKw : NO ;
integerType : ENTERO ;
realType : REAL | NUMERICO ;
textType : TEXTO ;
logicType : LOGICO ;

PROCESO : 'proceso' ;
FINPROCESO : 'finproceso' ;
ALGORITMO : 'algoritmo' ;
FINALGORITMO : 'finalgoritmo' ;
SUBPROCESO : 'subproceso' ;
FINSUBPROCESO : 'finsubproceso' ;
DEFINIR : 'definir' ;
COMO : 'como' ;
ENTERO : 'entero' ;
REAL : 'real' ;
NUMERICO : 'numerico' ;
TEXTO : 'texto' ;
LOGICO : 'logico' ;
DIMENSION : 'dimension' ;
ESCRIBIR : 'escribir' ;
MOSTRAR : 'mostrar' ;
ESCRIBIRSINSALTAR : 'escribirsinsaltar' ;
LEER : 'leer' ;
LIMPIAR : 'limpiar' ;
BORRAR : 'borrar' ;
PANTALLA : 'pantalla' ;
ESPERAR : 'esperar' ;
TECLA : 'tecla' ;
SEGUNDOS : 'segundos' ;
SI : 'si' ;
ENTONCES : 'entonces' ;
SINO : 'sino' ;
FINSI : 'finsi' ;
SEGUN : 'segun' ;
HACER : 'hacer' ;
CASO : 'caso' ;
DE : 'de' ;
OTRO : 'otro' ;
MODO : 'modo' ;
FINSEGUN : 'finsegun' ;
REPETIR : 'repetir' ;
HASTA : 'hasta' ;
QUE : 'que' ;
PARA : 'para' ;
FINPARA : 'finpara' ;
VERDADERO : 'verdadero' ;
FALSO : 'falso' ;
NO : 'no' ;
