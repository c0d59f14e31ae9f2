// Tokens shared by the three dialects. Token names that are not keywords are written in mixed
// case: the editor highlights every token name found as a word in the upper-cased text.
lexer grammar PseintLexerRules;

MOD : [mM] [oO] [dD] ;
NumberLiteral : [0-9]+ ('.' [0-9]+)? ;
StringLiteral : '"' ('\\' . | ~["\\\r\n])* '"' | '\'' ('\\' . | ~['\\\r\n])* '\'' ;
Identifier : [a-zA-Z_] [a-zA-Z0-9_]* ;
Comment : '//' ~[\r\n]* -> skip ;
Whitespace : [ \t\r\n\u00A0]+ -> skip ;
