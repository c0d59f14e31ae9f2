/*
 * Connects PseudocodeDetailsContainerFragment to its inflated layout. The constructor looks up
 * three required views and assigns them to the fragment's fields. It routes taps on the edit and
 * run views to onClickEdit and onClickRun, and resolves seven string resources into the fragment's
 * string fields. unbind reverses the view and listener work, then delegates to the base binding.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;

public class PseudocodeDetailsContainerFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
   */
  private PseudocodeDetailsContainerFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View editView;

  private View runView;

  @UiThread
  public PseudocodeDetailsContainerFragment_ViewBinding(final PseudocodeDetailsContainerFragment target,
      View source) {
    // The base binding receives the source's Context, so the parent class's bindings are set up
    // before this class's fields.
    super(target, source.getContext());

    this.target = target;

    View view;
    // Required lookups throw if the view is missing or of another type; the quoted text names the
    // field for that error message.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.edit, "method 'onClickEdit'");
    editView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap cannot open two edit
    // confirmations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.run, "method 'onClickRun'");
    runView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRun();
      }
    });

    // Strings are resolved once at bind time and are not reset by unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.stringConfirmationEdit = res.getString(R.string.pseudocodes_text_edit);
    target.stringLike = res.getString(R.string.pseudocodes_text_like);
    target.stringConfirmationReport = res.getString(R.string.pseudocodes_text_confirmation_report);
    target.stringUnlike = res.getString(R.string.pseudocodes_text_unlike);
    target.stringConfirmationDelete = res.getString(R.string.pseudocodes_text_confirmation_delete);
    target.sectionOutputTitle = res.getString(R.string.main_section_output_title);
    target.sectionEditorTitle = res.getString(R.string.main_section_editor_title);
  }

  @Override
  public void unbind() {
    PseudocodeDetailsContainerFragment target = this.target;
    // A second unbind throws instead of silently running again, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // Clearing the listeners drops the views' references to the fragment through the anonymous
    // click listeners.
    editView.setOnClickListener(null);
    editView = null;
    runView.setOnClickListener(null);
    runView = null;

    super.unbind();
  }
}
