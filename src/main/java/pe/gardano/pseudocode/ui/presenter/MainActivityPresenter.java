/*
 * Presenter for the main screen that forwards navigation and editor requests to its
 * MainActivityView and persists program input through NOSQLManager. The constructor calls
 * initViews on the view immediately.
 */
package pe.gardano.pseudocode.ui.presenter;

import java.io.Serializable;
import java.util.LinkedList;

import pe.gardano.pseudocode.ui.view.MainActivityView;
import pe.gardano.pseudocode.util.NOSQLManager;

public class MainActivityPresenter implements Serializable {

    public MainActivityView view;

    public MainActivityPresenter(MainActivityView view) {
        this.view = view;
        this.view.initViews();
    }

    /**
     * Splits on runs of CR/LF characters, so blank lines vanish: "3\r\n\r\n5" is saved as ["3",
     * "5"], while a leading newline as in "\n3" yields ["", "3"]. Null or empty text deletes the
     * stored input instead. The check-input flag is saved in either case.
     */
    public static void saveInput(String text, boolean checkInput) {
        if (text != null && text.length() > 0) {
            LinkedList<String> input = new LinkedList<>();
            String[] lines = text.split("[\\r\\n]+");
            for (int i = 0; i < lines.length; i++) {
                input.add(lines[i]);
            }
            NOSQLManager.saveInput(input);
        } else {
            NOSQLManager.clearInput();
        }

        NOSQLManager.saveCheckInput(checkInput);
    }

    public final void onBackPressed() {
        view.showWelcome();
    }

    public final void showError(String resourceId) {
        view.showFileContent(resourceId);
    }

    public final void clearEditor() {
        view.hideKeyboard();
    }

    public final void showFileName(String name) {
        view.showFileName(name);
    }


    public final void showFileContent(String program) {
        view.setEditorText(program);
    }
}
