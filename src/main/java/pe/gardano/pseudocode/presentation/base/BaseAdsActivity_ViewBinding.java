/*
 * Adds the required ads container lookup on top of the base activity bindings, and clears it
 * before passing unbind on to the parent.
 */
package pe.gardano.pseudocode.presentation.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;

public class BaseAdsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseAdsActivity target;

  @UiThread
  public BaseAdsActivity_ViewBinding(BaseAdsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAdsActivity_ViewBinding(BaseAdsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Unlike the toolbar, this view is required; the lookup fails with an error naming the field
    // when the layout lacks it.
    target.adsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'adsContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseAdsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsContainer = null;

    super.unbind();
  }
}
