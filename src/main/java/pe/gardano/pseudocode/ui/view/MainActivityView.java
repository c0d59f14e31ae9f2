/*
 * Contract the main screen fulfils for its presenter and the donation screen. It covers buying a
 * product id credited with a cup count, editor text and navigation.
 */
package pe.gardano.pseudocode.ui.view;

public interface MainActivityView extends ParentView {
    void purchaseItem(String sku, int coffee);

    void setCheckInputEnabled(boolean enabled);

    void showWelcome();

    void showFileName(String fileName);

    void showFileContent(String fileContent);

    String getEditorText();

    void setEditorText(String text);

    void hideKeyboard();
}
