/*
 * Runs the interpreter on a short pseudocode program held in a string. It first prints each source
 * line with a 1-based number. After that, all interpreter output reaches the console only through
 * the listener: messages and errors are printed, and the finish status is reported. Each input
 * request blocks on standard input for one token, which is passed back with setInputValue.
 */
package pe.gardano.pseudocode.core.test;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.Scanner;

import pe.gardano.pseudocode.core.logic.Interpreter;
import pe.gardano.pseudocode.core.logic.InterpreterListener;

public class InterpreterTest {

	/**
	 * Reads until read returns -1 and casts each byte straight to one char, so no charset decoding
	 * happens. On IOException the trace is printed and the text read so far is returned.
	 */
	public static String inputStreamToString(InputStream inputStream) {

		int ch;

		StringBuilder sb = new StringBuilder();

		try {
			while((ch= inputStream.read())!=-1) {
				sb.append((char)ch);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

	public static void main(String[] args) {

		InputStream testFile = null;
		try {
			testFile = new FileInputStream("test-files/test.psc");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		String content = " ALGORITMO PRUEBA \n" +
				" definir a como entero; definir b como real; definir c como logico;\n" +
				"a <- 5; \n" +
				"b <- 5; " +
				"\n" +
				"c <- verdadero; \n" +
				"si (c = verdadero) entonces \n" +
				"mostrar \"hola mundo\"; " +
				"finsi \n" +
				"escribirSinSalTar \"hola mundo11\" ;" +
				"escribir \"hola mundo22\" ; " +
				" finalgoritmo\n " ;

		String[] contentSplit = content.split("\\r?\\n");


		// i runs from 1 up to the element count, so the printed number is 1-based while the array
		// is read at i-1.
		for (int i = 1; i < contentSplit.length + 1; i++) {
			System.out.println(i + ":  " + contentSplit[i-1]);
		}

		LinkedList<String> inputList = new LinkedList<>();
		inputList.add("3");
		inputList.add("5");
		inputList.add("sampleuser");
		inputList.add("sampleuser");

		final Interpreter interpreter = new Interpreter();


		new Thread(new Runnable() {

			@Override
			public void run() {
			}

		}).start();

		interpreter.startParsing(content, null, new InterpreterListener() {
			@Override
			public void onMessage(String message) {
			    // print adds no newline, so line breaks come only from the interpreter's own text.
			    System.out.print(message);
			}

			@Override
			public void onErrorMessage(String message) {
			    System.err.print("ERROR: " + message);
			}

			@Override
			public void onClearScreen() {

			}

			@Override
			public void onInputEvent(final String message) {
				System.out.println("onInputEvent : " + message);

				Scanner reader = new Scanner(System.in);
				String token = reader.next(); // Scans the next token of the input.
				// The token is handed over before the "end" check, so even "end" is delivered as
				// an input value before cancel is called.
				interpreter.setInputValue(token);

				if (token.equals("end")) {
					interpreter.cancel();
				}
				//once finished
				reader.close();

			}

			@Override
			public void onFinishSuccessful() {
				System.out.println(" terminó bien");
			}

			@Override
			public void onFinishFail(String message) {
				System.err.println(" terminó con error: \n" + message);
			}
		}, true);
	}

}
