/*
 * Binds a CodePracticeListFragment to its inflated view. bind looks up the practice list and the
 * back button by id, failing if either is missing, and copies four strings from the resources of
 * the source's context into the fragment. unbind clears only the two view fields, so the strings
 * stay set.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class CodePracticeListFragment$$ViewBinder<T extends CodePracticeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView(finder.findRequiredView(source, 2131493032, "field 'rvPracticeList'"), 2131493032, "field 'rvPracticeList'");
    target.rvPracticeList = (RecyclerView) view;
    view = finder.castView(finder.findRequiredView(source, 2131493013, "field 'ivBack'"), 2131493013, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    Resources res = finder.getContext(source).getResources();
    target.confirmText = res.getString(2131034214);
    target.title = res.getString(2131034215);
    target.messageFormat = res.getString(2131034216);
    target.adUnitId = res.getString(2131034177);
  }

  /**
   * Only view references are dropped here, and the resource strings stay on the fragment.
   */
  @Override public void unbind(T target) {
    target.rvPracticeList = null;
    target.ivBack = null;
  }
}
