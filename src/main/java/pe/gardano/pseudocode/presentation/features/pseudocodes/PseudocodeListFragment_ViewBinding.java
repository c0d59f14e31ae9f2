/*
 * ButterKnife binding that looks up the fragment's RecyclerView, empty-state TextView and
 * SwipeRefreshLayout in the inflated view and assigns them to its fields. unbind nulls those
 * fields before delegating to the base binding.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;

public class PseudocodeListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PseudocodeListFragment target;

  @UiThread
  public PseudocodeListFragment_ViewBinding(PseudocodeListFragment target, View source) {
    // The base binding receives only the context here, while the three views are looked up in
    // source.
    super(target, source.getContext());

    this.target = target;

    target.rvPseudocodes = Utils.findRequiredViewAsType(source, R.id.rvPseudocodes, "field 'rvPseudocodes'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyTextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PseudocodeListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPseudocodes = null;
    target.emptyTextView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
