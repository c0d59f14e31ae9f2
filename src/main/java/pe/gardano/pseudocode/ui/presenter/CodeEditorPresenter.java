/*
 * Presenter that holds its code editor view and calls initViews on it as soon as it is
 * constructed.
 */
package pe.gardano.pseudocode.ui.presenter;

import java.io.Serializable;

import pe.gardano.pseudocode.ui.view.CodeEditorView;

public class CodeEditorPresenter implements Serializable {
   public CodeEditorView view;

   public CodeEditorPresenter(CodeEditorView view) {
      this.view = view;
      this.view.initViews();
   }

}
