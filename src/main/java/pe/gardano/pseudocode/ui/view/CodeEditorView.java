/*
 * Contract for the code editor screen: clearing its text and displaying a loaded CodeFile, on top
 * of the ParentView calls.
 */
package pe.gardano.pseudocode.ui.view;

import pe.gardano.pseudocode.model.CodeFile;

public interface CodeEditorView extends ParentView {
    void clearText();

    void showFile(CodeFile codeFile);
}
