/*
 * Binds the output text view and the ad banner onto the fragment by view id. It also copies four
 * string resources: the dialog titles, the OK label and the empty-output hint. Unbind clears only
 * the two views, so the strings stay on the fragment.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.content.res.Resources;

import butterknife.ButterKnife;

public class CodeOutputFragment$$ViewBinder<T extends CodeOutputFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.outputView = finder.castView(finder.findRequiredView(source, 2131493031, "field 'tvOutput'"), 2131493031, "field 'tvOutput'");
    target.adView = finder.castView(finder.findRequiredView(source, 2131493030, "field 'mAdView'"), 2131493030, "field 'mAdView'");
    Resources res = finder.getContext(source).getResources();
    target.inputTitle = res.getString(2131034211);
    target.okLabel = res.getString(2131034213);
    target.errorTitle = res.getString(2131034206);
    target.emptyOutputHint = res.getString(2131034223);
  }

  @Override public void unbind(T target) {
    target.outputView = null;
    target.adView = null;
  }
}
