/*
 * Connects a PseudocodeListAdapter.ViewHolder to its item view: the constructor fills the six
 * TextView fields, each required to exist with the right type, and routes clicks on the item
 * container to onClickItem. itemContainerView is kept only so unbind can remove that listener.
 * unbind nulls the fields, detaches the listener, and throws IllegalStateException if called a
 * second time.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;

public class PseudocodeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PseudocodeListAdapter.ViewHolder target;

  private View itemContainerView;

  @UiThread
  public PseudocodeListAdapter$ViewHolder_ViewBinding(final PseudocodeListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.votes = Utils.findRequiredViewAsType(source, R.id.votes, "field 'votes'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.item_container, "method 'onClickItem'");
    itemContainerView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls onClickItem only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PseudocodeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.votes = null;
    target.username = null;
    target.description = null;
    target.number = null;
    target.level = null;
    target.date = null;

    // Removing the listener stops the recycled view from calling into a holder whose fields were
    // just cleared.
    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
  }
}
