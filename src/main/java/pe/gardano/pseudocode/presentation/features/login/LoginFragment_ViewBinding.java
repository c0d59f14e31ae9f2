/*
 * Wires LoginFragment to its layout. The constructor looks up the two EditText fields and three
 * buttons in the source view, gives each button a DebouncingOnClickListener that forwards to the
 * matching handler, and loads the validation string. unbind undoes this once and throws if called
 * again.
 */
package pe.gardano.pseudocode.presentation.features.login;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginFragment target;

  /**
   * Each of the three view fields keeps a clickable view so that unbind can detach its listener.
   */
  private View view2131558616;

  private View view2131558620;

  private View view2131558621;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not an
    // EditText, naming the field from the description string.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.already_have_acct, "method 'onClickSkip'");
    view2131558621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClickRegister'");
    view2131558620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClickLogin'");
    view2131558616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin(p0);
      }
    });

    Context context = source.getContext();
    target.stringErrorSignUpValidation = context.getResources().getString(R.string.sign_up_error_fields);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // this.target is nulled right after the check, so a second unbind fails here instead of
    // clearing already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.userName = null;

    view2131558621.setOnClickListener(null);
    view2131558621 = null;
    view2131558620.setOnClickListener(null);
    view2131558620 = null;
    view2131558616.setOnClickListener(null);
    view2131558616 = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
