/*
 * Binds the fragment's single code editor field to its view in the inflated layout, after the base
 * binding, and clears it again on unbind.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;
import pe.gardano.pseudocode.presentation.custom.codeEditor.MyCodeEditorText;

public class PseudocodeDetailsCodeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PseudocodeDetailsCodeFragment target;

  @UiThread
  public PseudocodeDetailsCodeFragment_ViewBinding(PseudocodeDetailsCodeFragment target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    // A required lookup: it throws, naming the field, if the id is missing or the view is not a
    // MyCodeEditorText.
    target.codeEditorText = Utils.findRequiredViewAsType(source, R.id.etCodeString, "field 'codeEditorText'", MyCodeEditorText.class);
  }

  @Override
  public void unbind() {
    PseudocodeDetailsCodeFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEditorText = null;

    super.unbind();
  }
}
