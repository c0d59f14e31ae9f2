/*
 * Connects the upload screen's fields and click handlers to the views of its layout, and resolves
 * its two strings from resources. The constructor must run after the layout has been set, so that
 * the required views exist. unbind reverses the work by nulling the fields and detaching the
 * listeners, and a second unbind throws.
 */
package pe.gardano.pseudocode.presentation.features.upload;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseActivity_ViewBinding;

public class UploadCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadCodeActivity target;

  private View buttonUploadView;
  private View buttonCloseView;

  @UiThread
  public UploadCodeActivity_ViewBinding(UploadCodeActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCodeActivity_ViewBinding(final UploadCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, so a layout
    // without this button fails here instead of later.
    view = Utils.findRequiredView(source, R.id.button_upload, "field 'buttonUpload' and method 'onClickUpload'");
    target.buttonUpload = Utils.castView(view, R.id.button_upload, "field 'buttonUpload'", Button.class);
    buttonUploadView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on upload does not
    // reach onClickUpload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpload(p0);
      }
    });
    target.spinnerLevels = Utils.findRequiredViewAsType(source, R.id.spinner_levels, "field 'spinnerLevels'", Spinner.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    // The close button has no field, so only its View is kept, to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onClickCancel'");
    buttonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.stringUpdate = res.getString(R.string.upload_code_text_update);
    target.stringErrorRequired = res.getString(R.string.default_error_required);
  }

  @Override
  public void unbind() {
    UploadCodeActivity target = this.target;
    // Clearing target first makes a second call fail at once instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonUpload = null;
    target.spinnerLevels = null;
    target.description = null;

    buttonUploadView.setOnClickListener(null);
    buttonUploadView = null;
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;

    super.unbind();
  }
}
