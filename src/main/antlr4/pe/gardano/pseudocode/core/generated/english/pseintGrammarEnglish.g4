// English dialect. Structure and shared tokens come from the imported grammars.
grammar pseintGrammarEnglish;
options { caseInsensitive = true; }
import PseintParserRules, PseintLexerRules;

@parser::members {
{ setErrorHandler(new pe.gardano.pseudocode.core.logic.ParseErrorStrategy(pe.gardano.pseudocode.core.logic.english.ErrorHandling.class)); }
}

mainProgram : (PROCESS | ALGORITHM) Identifier block (ENDPROCESS | ENDALGORITHM) ;
define : DEFINE Identifier (',' Identifier)* AS typeName ;
clearScreen : CLEAR SCREEN ;
waitStmt : WAIT expr SECONDS ;
subprocessKw : SUBPROCESS ;
endSubprocessKw : ENDSUBPROCESS ;
dimensionKw : DIMENSION ;
writeKw : WRITE ;
readKw : READ ;
ifKw : IF ;
thenKw : THEN ;
elseKw : ELSE ;
endIfKw : ENDIF ;
switchKw : SWITCH ;
switchDoKw : DO ;
caseKw : CASE ;
defaultKw : OTHERWISE ;
endSwitchKw : ENDSWITCH ;
repeatKw : REPEAT ;
untilKw : UNTIL ;
forKw : FOR ;
forFromKw : '<-' ;
forToKw : TO ;
forDoKw : DO ;
endForKw : ENDFOR ;
trueKw : TRUE ;
falseKw : FALSE ;
notKw : NOT ;
integerType : INTEGER ;
realType : REAL | NUMBER ;
textType : TEXT ;
logicType : LOGICAL ;

PROCESS : 'process' ;
ENDPROCESS : 'endprocess' ;
ALGORITHM : 'algorithm' ;
ENDALGORITHM : 'endalgorithm' ;
SUBPROCESS : 'subprocess' ;
ENDSUBPROCESS : 'endsubprocess' ;
DEFINE : 'define' ;
AS : 'as' ;
INTEGER : 'integer' ;
REAL : 'real' ;
NUMBER : 'number' ;
TEXT : 'text' ;
LOGICAL : 'logical' ;
DIMENSION : 'dimension' ;
WRITE : 'write' ;
READ : 'read' ;
CLEAR : 'clear' ;
SCREEN : 'screen' ;
WAIT : 'wait' ;
SECONDS : 'seconds' ;
IF : 'if' ;
THEN : 'then' ;
ELSE : 'else' ;
ENDIF : 'endif' ;
SWITCH : 'switch' ;
DO : 'do' ;
CASE : 'case' ;
OTHERWISE : 'otherwise' ;
ENDSWITCH : 'endswitch' ;
REPEAT : 'repeat' ;
UNTIL : 'until' ;
FOR : 'for' ;
TO : 'to' ;
ENDFOR : 'endfor' ;
TRUE : 'true' ;
FALSE : 'false' ;
NOT : 'not' ;
