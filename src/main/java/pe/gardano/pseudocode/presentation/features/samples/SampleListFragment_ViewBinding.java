/*
 * Binds the sample list fragment's RecyclerView from its view and clears it on unbind. Shared
 * views are bound by BaseFragment_ViewBinding.
 */
package pe.gardano.pseudocode.presentation.features.samples;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;

public class SampleListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SampleListFragment target;

  @UiThread
  public SampleListFragment_ViewBinding(SampleListFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Throws, naming the quoted field, if rvExamples is missing or is not a RecyclerView.
    target.rvExamples = Utils.findRequiredViewAsType(source, R.id.rvExamples, "field 'rvExamples'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SampleListFragment target = this.target;
    // A repeated unbind throws. The field is cleared before the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExamples = null;

    super.unbind();
  }
}
