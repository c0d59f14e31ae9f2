/*
 * Connects the donation screen's views to DonationsFragment. bind finds each required view by
 * resource id inside the source and casts it into the matching target field. unbind sets the same
 * four fields back to null. ButterKnife.bind in onCreateView reaches bind, and ButterKnife.unbind
 * in ParentFragment.onDestroy reaches unbind.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class DonationsFragment$$ViewBinder<T extends pe.gardano.pseudocode.ui.fragment.DonationsFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not hand back a missing view as null, so all four fields are set once
    // bind returns.
    view = finder.findRequiredView(source, 2131493014, "field 'mGoogleSpinner'");
    target.googleSpinner = finder.castView(view, 2131493014, "field 'mGoogleSpinner'");
    view = finder.findRequiredView(source, 2131493015, "field 'btGoogle'");
    target.googleButton = finder.castView(view, 2131493015, "field 'btGoogle'");
    view = finder.findRequiredView(source, 2131493016, "field 'tvCups'");
    target.cupsText = finder.castView(view, 2131493016, "field 'tvCups'");
    view = finder.findRequiredView(source, 2131493013, "field 'ivBack'");
    target.backImage = finder.castView(view, 2131493013, "field 'ivBack'");
  }

  @Override
  public void unbind(T target) {
    target.googleSpinner = null;
    target.googleButton = null;
    target.cupsText = null;
    target.backImage = null;
  }
}
