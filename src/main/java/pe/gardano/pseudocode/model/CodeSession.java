/*
 * Keeps one shared, lazily created copy of the editor settings: language type, shortcut bar
 * visibility and editor text size, loaded from the stored preference on first access. getInstance
 * builds the object and then fills it. clear drops it, so the next getInstance reloads from
 * storage. The setters change only this in-memory copy.
 */
package pe.gardano.pseudocode.model;

import pe.gardano.pseudocode.util.NOSQLManager;

public class CodeSession {
    private static CodeSession codeSession;
    private long languageType;
    private boolean shortCutBarVisible;
    private long textSizeEditor;

    private CodeSession() {
    }

    /**
     * This calls getInstance again, which works because codeSession is assigned before fillValues
     * runs, so the inner calls return the new object instead of building another.
     */
    private static void fillValues() {

        CodePreference codePreference = NOSQLManager.getPreference();

        getInstance().setLanguageType(codePreference.getLanguageTypeSelected());
        getInstance().setShortCutBarVisible(codePreference.isShortCutBarVisible());
        getInstance().setTextSizeEditor(codePreference.getEditorSizeText());
    }

    public static CodeSession getInstance() {

        // The first call after startup, or after clear, builds and loads the object; later calls
        // return the same one.
        if (codeSession == null) {
            codeSession = new CodeSession();
            fillValues();
        }

        return codeSession;
    }

    public static void clear() {
        codeSession = null;
    }

    public long getLanguageType() {
        return languageType;
    }

    public void setLanguageType(long languageType) {
        this.languageType = languageType;
    }

    public long getTextSizeEditor() {
        return textSizeEditor;
    }

    public void setTextSizeEditor(long textSizeEditor) {
        this.textSizeEditor = textSizeEditor;
    }

    public boolean isShortCutBarVisible() {
        return shortCutBarVisible;
    }

    public void setShortCutBarVisible(boolean shortCutBarVisible) {
        this.shortCutBarVisible = shortCutBarVisible;
    }
}
