// Program structure shared by the three dialects. Each dialect's grammar imports it and defines
// the rules named here that hold its keywords (ifKw, writeKw, notKw, mainProgram, define, ...).
// core.logic.BaseMainVisitor walks the tree by these rule names.
parser grammar PseintParserRules;

pseint : ';'* (subprocess ';'*)* mainProgram ';'* (subprocess ';'*)* ;

subprocess : subprocessKw (Identifier '<-')? Identifier params? block endSubprocessKw ;
params : '(' (Identifier (',' Identifier)*)? ')' ;

block : (statement | ';')* ;
statement : define | dimension | assign | write | read | clearScreen | waitStmt
          | ifStmt | switchStmt | repeatStmt | forStmt | call ;

dimension : dimensionKw variable (',' variable)* ;
assign : variable '<-' expr ;
write : writeKw ('(' expr (',' expr)* ')' | expr (',' expr)*) ;
read : readKw ('(' variable ')' | variable) ;
ifStmt : ifKw expr thenKw block (elseKw block)? endIfKw ;
switchStmt : switchKw expr switchDoKw? caseClause* defaultClause? endSwitchKw ;
caseClause : caseKw expr ':'? block ;
defaultClause : defaultKw ':'? block ;
repeatStmt : repeatKw block untilKw expr ;
forStmt : forKw Identifier forFromKw expr forToKw expr forDoKw block endForKw ;

expr : <assoc=right> expr '^' expr
     | '-' expr
     | expr ('*' | '/' | '%' | MOD) expr
     | expr ('+' | '-') expr
     | expr ('=' | '<>' | '<' | '>' | '<=' | '>=') expr
     | notKw expr
     | '(' expr ')'
     | call
     | variable
     | trueKw
     | falseKw
     | NumberLiteral
     | StringLiteral
     ;
call : Identifier '(' (expr (',' expr)*)? ')' ;
variable : Identifier ('[' expr ']')? ;
typeName : integerType | realType | textType | logicType ;
