/*
 * Fills the index and description TextViews of a ProblemListAdapter row holder from its item view,
 * and nulls them on unbind. It has no parent binding and implements Unbinder directly, so unbind
 * does all the cleanup itself.
 */
package pe.gardano.pseudocode.presentation.features.problems;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;

public class ProblemListAdapter$MenuItemViewHolder_ViewBinding implements Unbinder {
    private ProblemListAdapter.MenuItemViewHolder target;

    @UiThread
    public ProblemListAdapter$MenuItemViewHolder_ViewBinding(ProblemListAdapter.MenuItemViewHolder target, View source) {
        this.target = target;

        target.tvPracticeIndex = Utils.findRequiredViewAsType(source, R.id.tvPracticeIndex, "field 'tvPracticeIndex'", TextView.class);
        target.tvPracticeDescription = Utils.findRequiredViewAsType(source, R.id.tvPracticeDescription, "field 'tvPracticeDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemListAdapter.MenuItemViewHolder target = this.target;
        // The target is checked and cleared first, so calling unbind twice throws instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPracticeIndex = null;
        target.tvPracticeDescription = null;
    }
}
