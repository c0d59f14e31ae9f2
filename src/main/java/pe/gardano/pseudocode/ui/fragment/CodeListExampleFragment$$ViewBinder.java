/*
 * Binds the example list and the back button from the inflated layout onto the fragment's
 * package-visible fields by view id, failing if either view is missing. Unbind sets both fields to
 * null so the fragment no longer holds the views.
 */
package pe.gardano.pseudocode.ui.fragment;

import butterknife.ButterKnife;

public class CodeListExampleFragment$$ViewBinder<T extends CodeListExampleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.examplesRecyclerView = finder.castView(finder.findRequiredView(source, 2131493028, "field 'rvExamples'"), 2131493028, "field 'rvExamples'");
    target.backButton = finder.castView(finder.findRequiredView(source, 2131493013, "field 'ivBack'"), 2131493013, "field 'ivBack'");
  }

  @Override public void unbind(T target) {
    target.examplesRecyclerView = null;
    target.backButton = null;
  }
}
