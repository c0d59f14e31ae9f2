/*
 * ButterKnife binding for FilterActivity that finds the description field, level spinner and "only
 * mine" checkbox. It wires the close and OK buttons to onClickClose and onClickOK. The button
 * views are kept in fields so unbind can remove their click listeners and clear every reference it
 * set.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes.filter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseActivity_ViewBinding;

public class FilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FilterActivity target;

  /**
   * Kept so unbind can detach the close button's listener.
   */
  private View view2131558563;

  private View view2131558564;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionEditText'", EditText.class);
    target.spinnerLevels = Utils.findRequiredViewAsType(source, R.id.spinner_levels, "field 'spinnerLevels'", Spinner.class);
    target.onlyMineCheck = Utils.findRequiredViewAsType(source, R.id.only_mine, "field 'onlyMineCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onClickClose'");
    view2131558563 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been posted,
    // so a quick double tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onClickOK'");
    view2131558564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionEditText = null;
    target.spinnerLevels = null;
    target.onlyMineCheck = null;

    // Removing the listeners drops the anonymous classes that hold the activity as target.
    view2131558563.setOnClickListener(null);
    view2131558563 = null;
    view2131558564.setOnClickListener(null);
    view2131558564 = null;

    super.unbind();
  }
}
