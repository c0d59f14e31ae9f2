/*
 * Edits the cached user's first name, last name, country and, optionally, password.
 * onFragmentCreated builds a ProfileViewModel from the REST service and the cached user, and
 * onFragmentInit fills the fields from it. The sign-up button validates the form, then sends the
 * update on an IO thread and handles the reply on the main thread. A successful reply shows a
 * dialog whose button asks the host, through ProfileActivityListener, to return to login. The
 * password fields are visible, checked and sent only while the check box is ticked.
 */
package pe.gardano.pseudocode.presentation.features.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.CountryPickerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.data.services.CustomErrorService;
import pe.gardano.pseudocode.data.services.RestServiceImpl;
import pe.gardano.pseudocode.model.base.BaseResponse;
import pe.gardano.pseudocode.model.response.User;
import pe.gardano.pseudocode.presentation.base.BaseFragment;
import pe.gardano.pseudocode.util.DialogHelper;

public class ProfileFragment extends BaseFragment {

    /**
     * The first string is for any empty required field and the second is for a password mismatch;
     * validation returns one of them.
     */
    @BindString(R.string.sign_up_error_fields) String stringErrorSignUpValidation;
    @BindString(R.string.sign_up_error_password) String stringErrorSignUpPasswordValidation;

    @BindView(R.id.group_password) View groupPasswordView;
    @BindView(R.id.password) EditText password;
    @BindView(R.id.check_password) CheckBox checkPassword;
    @BindView(R.id.firstName) EditText firstName;
    @BindView(R.id.lastName) EditText lastName;
    @BindView(R.id.country) EditText country;
    @BindView(R.id.confirm_password) EditText confirmPassword;

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    ProfileActivityListener mListener;
    /**
     * Created in onFragmentCreated and must exist before onFragmentInit or onClickSignUp read it.
     */
    ProfileViewModel profileViewModel;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails as soon as it is attached if the host cannot receive goToLogin.
        if (context instanceof ProfileActivityListener) {
            mListener = (ProfileActivityListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ProfileActivityListener");
        }
    }

    @OnCheckedChanged(R.id.check_password)
    public void onCheckPassword(boolean newState) {
        // Unticking hides the password group; validation and the request then ignore the password
        // as well.
        if (newState){
            groupPasswordView.setVisibility(View.VISIBLE);
        } else {
            groupPasswordView.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.country)
        public void onClickCountry(final View view) {
            // The picker writes the short country code, not the name, into the field, then moves
            // focus to the password and closes itself.
            final CountryPicker picker = CountryPicker.newInstance(getString(R.string.prompt_country));
            picker.setListener(new CountryPickerListener() {
                @Override
                public void onSelectCountry(String name, String shortCountry, String dialCode, int flagDrawableResID) {
                    country.setText(shortCountry);
                    password.requestFocus();
                    picker.dismiss();
                }
            });
            picker.show(getChildFragmentManager(), "COUNTRY_PICKER");
        }

    @OnClick(R.id.sign_up)
    public void onClickSignUp(View view) {
        String errorMessage = validation();
        // Stays null, so with the box unticked the request carries a null password.
        String passwordActual = null;
        // validation returns null when the form is acceptable, otherwise the message to show.
        if (errorMessage != null) {
            DialogHelper.showAlertDialog(getActivity(), errorMessage);
        } else {
            showProgressIndicator();
            // Added to mDisposable from the base fragment. The request runs on Schedulers.io and
            // is observed on the main thread so dialogs and the progress indicator can touch
            // views.
            mDisposable.add(profileViewModel.actionUpdateProfile(firstName.getText().toString().trim()
                    , lastName.getText().toString().trim()
                    , country.getText().toString().trim()
                    , checkPassword.isChecked() ? password.getText().toString().trim() : passwordActual)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse>() {
                                    @Override
                                    public void accept(@NonNull BaseResponse response) {
                                        hideProgressIndicator();
                                        if (response.isSuccess()) {
                                            // "Please Login again" is appended to the server
                                            // message; the dialog's button calls goToLogin, which
                                            // clears the cached user.
                                            DialogHelper.showAlertDialogWithAction(getActivity()
                                                    , response.getMessage() + "\nPlease Login again"
                                                    , new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            mListener.goToLogin();
                                                        }
                                                    });
                                        } else {
                                            // A reply that is not a success still arrives here and
                                            // shows the server's message; thrown errors go to
                                            // CustomErrorService instead.
                                            DialogHelper.showAlertDialog(getActivity(), response.getMessage());
                                        }
                                    }
                    }, new CustomErrorService(getActivity())));
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected void onFragmentCreated() {
        // Assumes a user is cached, because the wrapped User is read straight from
        // CacheManager.getUser().
        profileViewModel = new ProfileViewModel(RestServiceImpl.getInstance(getActivity()));
        profileViewModel.setUser(CacheManager.getUser().getUser());
    }

    @Override
    protected void onFragmentInit() {
        setTitle(getString(R.string.profile_text_title));
        // Without a key listener the country field cannot be typed into, so its value comes only
        // from the picker.
        country.setKeyListener(null);
        User user = profileViewModel.getUser();
        firstName.setText(user.getFirstName());
        lastName.setText(user.getLastName());
        country.setText(user.getCountry());
    }

    /**
     * Trims every field before checking it.
     */
    public String validation() {
        String pass = password.getText().toString().trim();
        String conPass = confirmPassword.getText().toString().trim();
        String firstNameText = firstName.getText().toString().trim();
        String lastNameText = lastName.getText().toString().trim();
        String countryText = country.getText().toString().trim();

        if (((checkPassword.isChecked() && pass.isEmpty()) || firstNameText.isEmpty() || lastNameText.isEmpty() || countryText.isEmpty()) || checkPassword.isChecked() && !pass.equals(conPass)) {
            // The mismatch message wins only if the box is ticked and the two passwords differ.
            // Example: "abc" against "abd" gives the mismatch message. Empty against empty gives
            // the generic message, because the passwords match but the password is empty.
            if (checkPassword.isChecked() && pass != null && !pass.equals(conPass)) {
                return stringErrorSignUpPasswordValidation;
            }
            return stringErrorSignUpValidation;
        }
        return null;
    }
}
