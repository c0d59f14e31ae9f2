/*
 * Finds a sample row's clickable container, description and title views inside the row view and
 * stores them in the ViewHolder. unbind clears them, and it may run only once.
 */
package pe.gardano.pseudocode.presentation.features.samples;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;

public class SampleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SampleListAdapter.ViewHolder target;

  @UiThread
  public SampleListAdapter$ViewHolder_ViewBinding(SampleListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The container is fetched as a plain View with no type check, since only its click listener
    // is set. A missing id still throws.
    target.viewCodeExample = Utils.findRequiredView(source, R.id.viewCodeExample, "field 'viewCodeExample'");
    target.tvExampleDescription = Utils.findRequiredViewAsType(source, R.id.tvExampleDescription, "field 'tvExampleDescription'", TextView.class);
    target.tvExampleTitle = Utils.findRequiredViewAsType(source, R.id.tvExampleTitle, "field 'tvExampleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleListAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCodeExample = null;
    target.tvExampleDescription = null;
    target.tvExampleTitle = null;
  }
}
