/*
 * Wires RegistrationFragment to its layout. The constructor finds the seven EditText fields,
 * attaches DebouncingOnClickListener wrappers that forward clicks on country, privacy,
 * already_have_acct and sign_up to their handlers, and loads two error strings. unbind releases
 * fields and listeners and may run only once.
 */
package pe.gardano.pseudocode.presentation.features.login;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;

public class RegistrationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RegistrationFragment target;

  /**
   * The four view fields hold the clickable views so that unbind can remove their listeners; the
   * country view is also a bound field.
   */
  private View view2131558627;

  private View view2131558621;

  private View view2131558639;

  private View view2131558624;

  @UiThread
  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Country is both a field and a click target, so it is looked up once with findRequiredView
    // and then cast with castView, which fails if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.country, "field 'country' and method 'onClickCountry'");
    target.country = Utils.castView(view, R.id.country, "field 'country'", EditText.class);
    view2131558627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCountry(p0);
      }
    });
    // Each required lookup throws when the id is absent or the type differs, naming the field in
    // the message.
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClickPrivacy'");
    view2131558639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_have_acct, "method 'onClickLogin'");
    view2131558621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up, "method 'onClickSignUp'");
    view2131558624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUp(p0);
      }
    });

    Context context = source.getContext();
    // Resources are fetched once and reused for both strings.
    Resources res = context.getResources();
    target.stringErrorSignUpPasswordValidation = res.getString(R.string.sign_up_error_password);
    target.stringErrorSignUpValidation = res.getString(R.string.sign_up_error_fields);
  }

  @Override
  public void unbind() {
    RegistrationFragment target = this.target;
    // Nulling this.target after the check makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared; then each of the four click listeners is removed and its view
    // reference dropped.
    target.country = null;
    target.lastName = null;
    target.userName = null;
    target.email = null;
    target.confirmPassword = null;
    target.password = null;
    target.firstName = null;

    view2131558627.setOnClickListener(null);
    view2131558627 = null;
    view2131558639.setOnClickListener(null);
    view2131558639 = null;
    view2131558621.setOnClickListener(null);
    view2131558621 = null;
    view2131558624.setOnClickListener(null);
    view2131558624 = null;

    // The base binding is released after this class's own views.
    super.unbind();
  }
}
