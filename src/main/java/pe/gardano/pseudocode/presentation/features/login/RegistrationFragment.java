/*
 * Sign-up screen: validates seven input fields, sends six of them through RegistrationViewModel on
 * an IO thread, and shows the server message on the main thread. On success, the dialog's button
 * asks the host to replace this screen with the login fragment. Other buttons open a country
 * picker or the privacy page, or go back. Like LoginFragment, it requires a LoginActivityListener
 * host.
 */
package pe.gardano.pseudocode.presentation.features.login;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.CountryPickerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.services.CustomErrorService;
import pe.gardano.pseudocode.data.services.RestServiceImpl;
import pe.gardano.pseudocode.model.base.BaseResponse;
import pe.gardano.pseudocode.presentation.base.BaseFragment;
import pe.gardano.pseudocode.presentation.features.main.PrivacyActivity;
import pe.gardano.pseudocode.util.Constants;
import pe.gardano.pseudocode.util.DialogHelper;
import pe.gardano.pseudocode.util.Helper;

public class RegistrationFragment extends BaseFragment {

    @BindView(R.id.country)
    EditText country;

    @BindView(R.id.lastName)
    EditText lastName;

    @BindView(R.id.userName)
    EditText userName;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.confirm_password)
    EditText confirmPassword;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.firstName)
    EditText firstName;



    /**
     * Shown when the password and its confirmation differ; takes priority over the general
     * message.
     */
    @BindString(R.string.sign_up_error_password)
    String stringErrorSignUpPasswordValidation;

    @BindString(R.string.sign_up_error_fields)
    String stringErrorSignUpValidation;

    //Context
    LoginActivityListener mListener;

    //ViewModel
    RegistrationViewModel registrationViewModel;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_registration;
    }

    @Override
    protected void onFragmentCreated() {
        registrationViewModel = new RegistrationViewModel(RestServiceImpl.getInstance(getActivity()));
    }

    @Override
    protected void onFragmentInit() {
        // Removing the key listener stops keyboard input, so the country text comes from the
        // picker in onClickCountry.
        country.setKeyListener(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host does not implement LoginActivityListener.
        if (context instanceof LoginActivityListener) {
            mListener = (LoginActivityListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement LoginActivityListener");
        }
    }

    @OnClick(R.id.country)
    public void onClickCountry(View view) {
        final CountryPicker picker = CountryPicker.newInstance(getString(R.string.prompt_country));
        picker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                // The field receives the country code, not its name, and that code is what sign-up
                // sends; focus then moves to password and the picker closes.
                country.setText(code);
                password.requestFocus();
                picker.dismiss();
            }
        });
        picker.show(getChildFragmentManager(), "COUNTRY_PICKER");
    }

    @OnClick(R.id.already_have_acct)
    public void onClickLogin(View view) {
        // goBack comes from BaseActivityListener, which LoginActivityListener extends.
        mListener.goBack();
    }

    @OnClick(R.id.privacy)
    public void onClickPrivacy(View view) {
        PrivacyActivity.startActivity(getActivity());
    }

    @OnClick(R.id.sign_up)
    public void onClickSignUp(View view) {
        String failMessage = validation();
        if( failMessage != null ) {
            DialogHelper.showAlertDialog(getActivity(), failMessage);
        } else {

            //Show progress
            showProgressIndicator();

            // confirmPassword is checked in validation but not sent; all values are trimmed first,
            // so passwords are sent without leading or trailing spaces.
            mDisposable.add(registrationViewModel.actionSignUp(

                    firstName.getText().toString().trim(),
                    lastName.getText().toString().trim(),
                    userName.getText().toString().trim(),
                    email.getText().toString().trim(),
                    country.getText().toString().trim(),
                    password.getText().toString().trim()

            ).subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(new Consumer<BaseResponse>() {
                @Override
                public void accept(@NonNull BaseResponse baseResponse) throws Exception {
                    hideProgressIndicator();
                    if( baseResponse.isSuccess() ) {
                        // On success the server message is shown, and the dialog's click listener
                        // switches to the login fragment.
                        DialogHelper.showAlertDialogWithAction(getActivity(), baseResponse.getMessage(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mListener.goToLogin();
                            }
                        });

                    } else {
                        DialogHelper.showAlertDialog(getActivity(), baseResponse.getMessage());
                    }
                }
            }, new CustomErrorService(getActivity())));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so a detached fragment keeps no reference to the activity.
        mListener = null;
    }


    /**
     * Returns null when every check passes. Once any check fails, a password mismatch wins:
     * password abc with confirmation abd returns the password message even if other fields are
     * empty, while matching passwords with an invalid email return the general message.
     */
    public String validation() {
        String stringEmail = email.getText().toString().trim();
        String stringPassword = password.getText().toString().trim();
        String confirmationPassword = confirmPassword.getText().toString().trim();
        String stringFirstName = firstName.getText().toString().trim();
        String stringLastName = lastName.getText().toString().trim();
        String stringUserName = userName.getText().toString().trim();
        String stringCountry = country.getText().toString().trim();

        // The email must match Constants.IS_EMAIL; the other fields only need to be non-empty
        // after trimming.
        if( !Helper.validate(stringEmail, Constants.IS_EMAIL ) ||
                stringPassword.isEmpty() || stringFirstName.isEmpty() || stringLastName.isEmpty() ||
                stringUserName.isEmpty() || stringCountry.isEmpty() ||
                !stringPassword.equals(confirmationPassword) ) {

            //validate password
            if( stringPassword != null ) {
                if( !stringPassword.equals(confirmationPassword) ) {
                    return stringErrorSignUpPasswordValidation;
                }

            }

            //validation general
            return stringErrorSignUpValidation;
        }
        return null;
    }

}
