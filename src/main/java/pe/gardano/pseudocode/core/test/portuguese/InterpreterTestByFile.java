/*
 * Loads a pseudocode program from a file as UTF-8 text, prints it with 1-based line numbers, and
 * runs it with an InterpreterPortuguese. startParsing receives a prepared list of input values and
 * a listener that prints messages and errors and reports how the run finished. The listener
 * answers each input request with a token read from one shared Scanner on standard input. The
 * token "end" is passed on like any other value and then cancels the run.
 */
package pe.gardano.pseudocode.core.test.portuguese;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.Scanner;

import pe.gardano.pseudocode.core.logic.Interpreter;
import pe.gardano.pseudocode.core.logic.InterpreterListener;
import pe.gardano.pseudocode.core.logic.portuguese.InterpreterPortuguese;

public class InterpreterTestByFile {

	/**
	 * Reads decoded chars until read returns -1, so the result follows the reader's charset. On
	 * IOException the trace is printed and the partial text is returned.
	 */
	public static String inputStreamToString(InputStreamReader reader) {

		int ch;

		StringBuilder sb = new StringBuilder();

		try {
			while((ch= reader.read())!=-1) {
				sb.append((char)ch);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

	public static void main(String[] args) {

		final Interpreter interpreter = new InterpreterPortuguese();

		FileInputStream testFile = null;
		try {
			testFile = new FileInputStream("test-files/portuguese/11_commands.alg");
		} catch (Exception  e) {
			e.printStackTrace();
			// Stops before anything is parsed when the file cannot be opened.
			return;
		}

		InputStreamReader reader = null;
		try {
			reader = new InputStreamReader(testFile, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

        String content = inputStreamToString(reader);
		try {
			// Closing the reader also closes the file stream beneath it; the whole text is already
			// held in content by this point.
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
        String[] contentSplit = content.split("\\r?\\n");


		// i runs from 1 up to the element count, so the printed number is 1-based while the array
		// is read at i-1.
		for (int i = 1; i < contentSplit.length + 1; i++) {
			System.out.println(i + ":  " + contentSplit[i-1]);
		}

		LinkedList<String> inputList = new LinkedList<>();
		inputList.add("2");
		inputList.add("4");
		inputList.add("5");
		inputList.add("3");
		inputList.add("1");

		// One scanner serves every input request, and it is never closed, since that would close
		// System.in for the next request.
		final Scanner console = new Scanner(System.in);

		interpreter.startParsing(content, inputList, new InterpreterListener() {
			@Override
			public void onMessage(String message) {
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

				String token = console.next(); // Scans the next token of the input.
				interpreter.setInputValue(token);

				if (token.equals("end")) {
					interpreter.cancel();
				}

			}

			@Override
			public void onFinishSuccessful() {
				System.out.println(" terminó bien");
			}

			@Override
			public void onFinishFail(String message) {
				System.err.println(" terminó con error: \n" + message);
			}
		}, false);
	}

}
