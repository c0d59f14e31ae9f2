// Comandos basicos
algoritmo "comandos"
var v, i, x, soma : inteiro
inicio
   Vetor v [5]
   soma <- 0
   para i de 0 ate 4 faca
      Leia (x)
      v[i] <- x
      soma <- soma + x
   FimPara
   LIMPATELA
   para i de 0 ate 4 faca
      Escreval ("v[", i, "] = ", v[i])
   FimPara
   Escreval ("soma = ", soma)
   Se soma % 2 = 0 Entao
      Escreval ("par")
   Senao
      Escreval ("impar")
   FimSe
   Escolha v[0]
      Caso 2
         Escreval ("dois")
      OUTROCASO
         Escreval ("outro")
   FimEscolha
   Repita
      x <- x - 1
   Ate x = 0
   Esperar 1 segundos
   Escreval ('fim')
fimalgoritmo
