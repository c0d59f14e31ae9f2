/*
 * Static wrapper over the Paper key-value store that keeps app state under six fixed keys: donated
 * cups, last file, program input, check-input flag, first-run flag and editor preferences. Readers
 * return a default when a key is absent. On a fresh install callers therefore see 0 cups, first
 * run true and check input true, and null for the last file and the input.
 */
package pe.gardano.pseudocode.util;

import io.paperdb.Paper;

import java.util.LinkedList;
import java.util.Locale;

import pe.gardano.pseudocode.model.CodeFile;
import pe.gardano.pseudocode.model.CodePreference;

public class NOSQLManager {

    private static final String NOSQL_COFFEE = "nosql_coffee";
    private static final String NOSQL_LAST_FILE = "nosql_last_file";
    private static final String NOSQL_INPUT = "nosql_input";
    private static final String NOSQL_CHECK_INPUT = "nosql_check_input";
    private static final String NOSQL_FIRST_TIME = "nosql_first_time";
    private static final String NOSQL_CONFIGURATION = "nosql_configuration";

    /**
     * Read-modify-write on the stored total: 3 stored plus an argument of 2 writes 5, and a
     * negative argument subtracts.
     */
    public static void addCoffee(int coffee) {
        int currentCoffee = getCoffee();
        currentCoffee += coffee;
        Paper.book().write(NOSQL_COFFEE, currentCoffee);
    }

    public static void saveInput(LinkedList<String> inputsList) {
        Paper.book().write(NOSQL_INPUT, inputsList);
    }

    public static void saveLastFile(CodeFile lastFile) {
        Paper.book().write(NOSQL_LAST_FILE, lastFile);
    }

    public static void savePreference(CodePreference codePreference) {
        Paper.book().write(NOSQL_CONFIGURATION, codePreference);
    }

    public static void saveCheckInput(boolean checkInput) {
        Paper.book().write(NOSQL_CHECK_INPUT, checkInput);
    }

    public static boolean isFirstTime() {
        // Defaults to true until setNotFirstTime writes false.
        return Paper.book().read(NOSQL_FIRST_TIME, true);
    }

    public static void setNotFirstTime() {
        Paper.book().write(NOSQL_FIRST_TIME, false);
    }

    public static boolean isCheckInput() {
        return Paper.book().read(NOSQL_CHECK_INPUT, true);
    }

    public static CodeFile getLastFile() {
        return Paper.book().read(NOSQL_LAST_FILE, null);
    }

    public static void clearLastFile() {
        Paper.book().delete(NOSQL_LAST_FILE);
    }

    public static void clearInput() {
        Paper.book().delete(NOSQL_INPUT);
    }

    public static LinkedList<String> getInput() {
        return Paper.book().read(NOSQL_INPUT, null);
    }

    /**
     * When nothing is stored, builds defaults from the device language. A language starting with
     * "es" selects Spanish, "pt" selects Portuguese (so pt_BR gets Portuguese), and anything else
     * selects English. It also sets the first text size and a visible shortcut bar, then saves the
     * result, so later calls read the stored value and ignore locale changes.
     */
    public static CodePreference getPreference() {
        CodePreference codePreference = Paper.book().read(NOSQL_CONFIGURATION, null);
        if (codePreference == null) {
            codePreference = new CodePreference();
            String currentLanguage = Locale.getDefault().getLanguage();
            if (currentLanguage != null && currentLanguage.startsWith("es"))
                codePreference.setLanguageTypeSelected(CodePreference.LanguageType.LANGUAGE_SPANISH.getValue());
            else if (currentLanguage != null && currentLanguage.startsWith("pt"))
                codePreference.setLanguageTypeSelected(CodePreference.LanguageType.LANGUAGE_PORTUGUESE.getValue());
            else
                codePreference.setLanguageTypeSelected(CodePreference.LanguageType.LANGUAGE_ENGLISH.getValue());
            codePreference.setEditorSizeText(ParamHelper.TEXT_SIZE_1);
            codePreference.setShortCutBarVisible(true);
            NOSQLManager.savePreference(codePreference);
        }
        return codePreference;
    }



    public static int getCoffee() {
        return Paper.book().read(NOSQL_COFFEE, 0);
    }

}
