/*
 * Looks up the four views of a ranking row (position, username, country flag and likes) inside the
 * row view and stores them in the ViewHolder's fields. unbind nulls these fields, and it may run
 * only once.
 */
package pe.gardano.pseudocode.presentation.features.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;

public class RankingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingListAdapter.ViewHolder target;

  @UiThread
  public RankingListAdapter$ViewHolder_ViewBinding(RankingListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, and names
    // the field in the message.
    target.positionTextView = Utils.findRequiredViewAsType(source, R.id.position, "field 'positionTextView'", TextView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameTextView'", TextView.class);
    target.countryImageView = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryImageView'", ImageView.class);
    target.likesTextView = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likesTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListAdapter.ViewHolder target = this.target;
    // A repeat call throws IllegalStateException because target was nulled on the first call.
    // @CallSuper requires any override of unbind to call this one through super.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionTextView = null;
    target.usernameTextView = null;
    target.countryImageView = null;
    target.likesTextView = null;
  }
}
