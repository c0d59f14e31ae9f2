/*
 * Connects ProfileFragment's annotated fields and handlers to the inflated layout. The constructor
 * looks up each required view by id, casts it to the field's type, attaches listeners that forward
 * to onCheckPassword, onClickCountry and onClickSignUp, and loads the two error strings. unbind
 * reverses this by nulling the fields and detaching the listeners, and may run only once.
 */
package pe.gardano.pseudocode.presentation.features.profile;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;

public class ProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileFragment target;

  /**
   * These three fields keep the views that received listeners, so unbind can detach them after the
   * fragment's fields are nulled.
   */
  private View view2131558628;

  private View view2131558627;

  private View view2131558624;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    // The base binding runs first, using the source view's context.
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each lookup is required: the quoted description names the field in the exception thrown when
    // the view is missing or of the wrong type.
    target.groupPasswordView = Utils.findRequiredView(source, R.id.group_password, "field 'groupPasswordView'");
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The check box is both a field and a listener source, so it is found once, then cast and
    // kept.
    view = Utils.findRequiredView(source, R.id.check_password, "field 'checkPassword' and method 'onCheckPassword'");
    target.checkPassword = Utils.castView(view, R.id.check_password, "field 'checkPassword'", CheckBox.class);
    view2131558628 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckPassword(p1);
      }
    });
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.country, "field 'country' and method 'onClickCountry'");
    target.country = Utils.castView(view, R.id.country, "field 'country'", EditText.class);
    view2131558627 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two pickers
    // or send two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCountry(p0);
      }
    });
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sign_up, "method 'onClickSignUp'");
    view2131558624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUp(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved from the view's resources, matching the two @BindString fields.
    target.stringErrorSignUpValidation = res.getString(R.string.sign_up_error_fields);
    target.stringErrorSignUpPasswordValidation = res.getString(R.string.sign_up_error_password);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupPasswordView = null;
    target.password = null;
    target.checkPassword = null;
    target.firstName = null;
    target.lastName = null;
    target.country = null;
    target.confirmPassword = null;

    ((CompoundButton) view2131558628).setOnCheckedChangeListener(null);
    // Listeners are detached so the views stop calling back into the fragment after unbind.
    view2131558628 = null;
    view2131558627.setOnClickListener(null);
    view2131558627 = null;
    view2131558624.setOnClickListener(null);
    view2131558624 = null;

    // Base bindings are released last, mirroring the constructor's order.
    super.unbind();
  }
}
