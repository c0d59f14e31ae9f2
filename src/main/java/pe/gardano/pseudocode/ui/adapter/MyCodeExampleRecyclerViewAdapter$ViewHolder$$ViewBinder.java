/*
 * Binds the three views of an example row into the holder's fields by resource id, with
 * findRequiredView failing when a view is missing. unbind nulls the same fields so the holder
 * drops its view references.
 */
package pe.gardano.pseudocode.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class MyCodeExampleRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends MyCodeExampleRecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493042, "field 'tvExampleTitle'");
    target.tvExampleTitle = finder.castView(view, 2131493042, "field 'tvExampleTitle'");
    view = finder.findRequiredView(source, 2131493043, "field 'tvExampleDescription'");
    target.tvExampleDescription = finder.castView(view, 2131493043, "field 'tvExampleDescription'");
    // This field keeps the plain View type, so it needs no castView step.
    target.viewCodeExample = finder.findRequiredView(source, 2131493041, "field 'viewCodeExample'");
  }

  @Override public void unbind(T target) {
    target.tvExampleTitle = null;
    target.tvExampleDescription = null;
    target.viewCodeExample = null;
  }
}
