/*
 * Sets the fragment's WebView field to the view with id wvPSeInt when the layout is bound, and
 * sets it back to null on unbind.
 */
package pe.gardano.pseudocode.presentation.features.tutorials;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;

public class TutorialsFragment_ViewBinding extends BaseFragment_ViewBinding {

  private TutorialsFragment target;

  @UiThread
  public TutorialsFragment_ViewBinding(TutorialsFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.wvPSeInt = Utils.findRequiredViewAsType(source, R.id.wvPSeInt, "field 'wvPSeInt'", WebView.class);
  }

  @Override
  public void unbind() {
    TutorialsFragment target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvPSeInt = null;

    super.unbind();
  }
}
