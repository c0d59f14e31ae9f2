/*
 * Copies a practice row's two text views into its holder's fields, and clears them again on
 * unbind. findRequiredView fails, naming the quoted field, when the view is missing, and castView
 * converts the view to the field's type.
 */
package pe.gardano.pseudocode.adapter;

import butterknife.ButterKnife;

public class CodePracticeViewAdapter$MenuItemViewHolder$$ViewBinder<T extends CodePracticeViewAdapter.MenuItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.indexText = finder.castView(finder.findRequiredView(source, 2131493045, "field 'tvPracticeIndex'"), 2131493045, "field 'tvPracticeIndex'");
    target.descriptionText = finder.castView(finder.findRequiredView(source, 2131493046, "field 'tvPracticeDescription'"), 2131493046, "field 'tvPracticeDescription'");
  }

  /**
   * Nulling the fields lets the holder drop its views once unbound.
   */
  @Override public void unbind(T target) {
    target.indexText = null;
    target.descriptionText = null;
  }
}
