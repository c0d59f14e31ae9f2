// Portuguese dialect. Structure and shared tokens come from the imported grammars.
grammar pseintGrammarPortuguese;
options { caseInsensitive = true; }
import PseintParserRules, PseintLexerRules;

@parser::members {
{ setErrorHandler(new pe.gardano.pseudocode.core.logic.ParseErrorStrategy(pe.gardano.pseudocode.core.logic.spanish.ErrorHandling.class)); }
}

// "Procedimento ... FimProcedimento" is a main program too; "inicio" may follow the var lines.
mainProgram : (ALGORITMO (StringLiteral | Identifier) | PROCEDIMENTO Identifier) block (INICIO block)? (FIMALGORITMO | FIMPROCEDIMENTO) ;
define : VAR Identifier (',' Identifier)* ':' typeName ;
clearScreen : LIMPATELA ;
waitStmt : ESPERAR expr SEGUNDOS ;
subprocessKw : FUNCAO ;
endSubprocessKw : FIMFUNCAO ;
dimensionKw : VETOR ;
writeKw : ESCREVAL ;
readKw : LEIA ;
ifKw : SE ;
thenKw : ENTAO ;
elseKw : SENAO ;
endIfKw : FIMSE ;
switchKw : ESCOLHA ;
switchDoKw : FACA ;
caseKw : CASO ;
defaultKw : OUTROCASO ;
endSwitchKw : FIMESCOLHA ;
repeatKw : REPITA ;
untilKw : ATE ;
forKw : PARA ;
forFromKw : DE ;
forToKw : ATE ;
forDoKw : FACA ;
endForKw : FIMPARA ;
trueKw : VERDADEIRO ;
falseKw : FALSO ;
notKw : NAO ;
integerType : INTEIRO ;
realType : REAL ;
textType : CARACTERE | CARACTER ;
logicType : LOGICO ;

ALGORITMO : 'algoritmo' ;
FIMALGORITMO : 'fimalgoritmo' ;
PROCEDIMENTO : 'procedimento' ;
FIMPROCEDIMENTO : 'fimprocedimento' ;
INICIO : 'inicio' ;
FUNCAO : 'funcao' ;
FIMFUNCAO : 'fimfuncao' ;
VAR : 'var' ;
INTEIRO : 'inteiro' ;
REAL : 'real' ;
CARACTERE : 'caractere' ;
CARACTER : 'caracter' ;
LOGICO : 'logico' ;
VETOR : 'vetor' ;
ESCREVAL : 'escreval' ;
LEIA : 'leia' ;
LIMPATELA : 'limpatela' ;
ESPERAR : 'esperar' ;
SEGUNDOS : 'segundos' ;
SE : 'se' ;
ENTAO : 'entao' ;
SENAO : 'senao' ;
FIMSE : 'fimse' ;
ESCOLHA : 'escolha' ;
CASO : 'caso' ;
OUTROCASO : 'outrocaso' ;
FIMESCOLHA : 'fimescolha' ;
REPITA : 'repita' ;
ATE : 'ate' ;
PARA : 'para' ;
DE : 'de' ;
FACA : 'faca' ;
FIMPARA : 'fimpara' ;
VERDADEIRO : 'verdadeiro' ;
FALSO : 'falso' ;
NAO : 'nao' ;
