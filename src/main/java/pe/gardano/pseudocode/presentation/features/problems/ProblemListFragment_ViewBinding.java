/*
 * Binds ProblemListFragment's rvPracticeList from the fragment view and loads its three dialog
 * strings from resources when binding. Unbind clears only the list view, and the strings stay on
 * the fragment. The parent binding receives the source view's context rather than the view itself.
 */
package pe.gardano.pseudocode.presentation.features.problems;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;

public class ProblemListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ProblemListFragment target;

    @UiThread
    public ProblemListFragment_ViewBinding(ProblemListFragment target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.rvPracticeList = Utils.findRequiredViewAsType(source, R.id.rvPracticeList, "field 'rvPracticeList'", RecyclerView.class);

        // The strings come from the resources of the view's context, so they follow that context's
        // configuration, such as its locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.messageAskPractice = res.getString(R.string.main_practice_message_confirmation);
        target.messageNo = res.getString(R.string.main_message_no);
        target.messageYes = res.getString(R.string.main_message_yes);
    }

    @Override
    public void unbind() {
        ProblemListFragment target = this.target;
        // A repeated unbind throws here, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPracticeList = null;

        super.unbind();
    }
}
