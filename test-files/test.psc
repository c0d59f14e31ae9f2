 ALGORITMO PRUEBA 
 definir a como entero; definir b como real; definir c como logico;
a <- 5; 
b <- 5; 
c <- verdadero; 
si (c = verdadero) entonces 
mostrar "hola mundo"; finsi 
escribirSinSalTar "hola mundo11" ;escribir "hola mundo22" ;  finalgoritmo
 