/*
 * Stores the editor text size, toolbar visibility and the numeric language choice, and maps that
 * choice to an interpreter instance and a language label using the LanguageType values 1, 2 and 3.
 */
package pe.gardano.pseudocode.model;

import pe.gardano.pseudocode.core.logic.Interpreter;
import pe.gardano.pseudocode.core.logic.english.InterpreterEnglish;
import pe.gardano.pseudocode.core.logic.portuguese.InterpreterPortuguese;

public class CodePreference {

    private long editorSizeText;

    private long languageTypeSelected;

    private boolean shortCutBarVisible;

    /**
     * Builds a new interpreter on each call: 1 gives the base Interpreter, 3 the Portuguese one,
     * and any other value, including 2 and an unset 0, the English one.
     */
    public Interpreter getCurrentInterpreter() {
        return getLanguageTypeSelected() == LanguageType.LANGUAGE_SPANISH.getValue() ? new Interpreter() :
                getLanguageTypeSelected() == LanguageType.LANGUAGE_PORTUGUESE.getValue() ? new InterpreterPortuguese() : new InterpreterEnglish();
    }

    public long getEditorSizeText() {
        return editorSizeText;
    }

    /**
     * Value 3 maps to "VISUALG" and 2 to "PSEINT_ENGLISH"; everything else, 1 or an unset 0, maps
     * to "PSEINT_SPANISH".
     */
    public String getLanguageDescription() {
        if (languageTypeSelected == LanguageType.LANGUAGE_PORTUGUESE.getValue()) {
            return "VISUALG";
        } else if (languageTypeSelected == LanguageType.LANGUAGE_ENGLISH.getValue()) {
            return "PSEINT_ENGLISH";
        }
        return "PSEINT_SPANISH";
    }

    public long getLanguageTypeSelected() {
        return languageTypeSelected;
    }

    public boolean isShortCutBarVisible() {
        return shortCutBarVisible;
    }

    public void setEditorSizeText(long editorSizeText) {
        this.editorSizeText = editorSizeText;
    }

    public void setLanguageTypeSelected(long languageTypeSelected) {
        this.languageTypeSelected = languageTypeSelected;
    }

    public void setShortCutBarVisible(boolean shortCutBarVisible) {
        this.shortCutBarVisible = shortCutBarVisible;
    }

    public enum LanguageType {

        /**
         * These numbers are what languageTypeSelected stores; the long field compares with them
         * after int widening.
         */
        LANGUAGE_SPANISH(1), LANGUAGE_ENGLISH(2), LANGUAGE_PORTUGUESE(3);

        private final int value;

        LanguageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
