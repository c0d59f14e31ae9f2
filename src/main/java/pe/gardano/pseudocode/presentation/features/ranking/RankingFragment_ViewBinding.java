/*
 * Binds the ranking fragment's RecyclerView and SwipeRefreshLayout from the inflated view and
 * clears them on unbind. Binding shared with other fragments is left to BaseFragment_ViewBinding.
 */
package pe.gardano.pseudocode.presentation.features.ranking;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;

public class RankingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RankingFragment target;

  @UiThread
  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.rvRankingView = Utils.findRequiredViewAsType(source, R.id.rvRanking, "field 'rvRankingView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankingFragment target = this.target;
    // A second unbind throws because target is nulled on the first call. The two fields are
    // cleared before the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRankingView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
