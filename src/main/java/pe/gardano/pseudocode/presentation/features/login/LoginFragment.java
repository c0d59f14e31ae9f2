/*
 * Login screen: checks that both fields are filled, sends the credentials through LoginViewModel
 * on an IO thread, caches the response, and on success asks the host activity to open the main
 * screen. A skip button records the skip and also goes to main. The host must implement
 * LoginActivityListener, which onAttach enforces and onDetach releases.
 */
package pe.gardano.pseudocode.presentation.features.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.services.CustomErrorService;
import pe.gardano.pseudocode.data.services.RestServiceImpl;
import pe.gardano.pseudocode.model.response.LoginResponse;
import pe.gardano.pseudocode.presentation.base.BaseFragment;
import pe.gardano.pseudocode.util.DialogHelper;

public class LoginFragment extends BaseFragment {

    @BindView(R.id.userName)
    EditText userName;

    @BindView(R.id.password)
    EditText password;

    @BindString(R.string.sign_up_error_fields)
    String stringErrorSignUpValidation;

    //Context
    LoginActivityListener mListener;

    //ViewModel
    LoginViewModel loginViewModel;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_login;
    }

    @Override
    protected void onFragmentCreated() {
        // The view model wraps the RestService returned by RestServiceImpl.getInstance; the click
        // handlers use it, so it must exist before any click.
        loginViewModel = new LoginViewModel(RestServiceImpl.getInstance(getActivity()));
    }

    @Override
    protected void onFragmentInit() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement LoginActivityListener fails at attach time with a
        // RuntimeException instead of failing later on the first click.
        if (context instanceof LoginActivityListener) {
            mListener = (LoginActivityListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement LoginActivityListener");
        }
    }

    @OnClick(R.id.login)
    public void onClickLogin(View view) {
        String messageValidation = validation();
        if( messageValidation != null ) {
            DialogHelper.showAlertDialog(getActivity(), messageValidation);
        } else {

            //Show progress
            showProgressIndicator();
            // The subscription is kept in the base fragment's mDisposable. The request runs on
            // Schedulers.io, and everything after observeOn, including the map, runs on the main
            // thread.
            mDisposable.add(loginViewModel.actionLogin(

                    userName.getText().toString().trim(),
                    password.getText().toString().trim()

            ).subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .map(new Function<LoginResponse, String>() {
                @Override
                public String apply(@NonNull LoginResponse loginResponse) throws Exception {
                    loginViewModel.saveCurrentUser(loginResponse);
                    // Maps success to "" and failure to the server message (RxJava 2 emits no null).
                    // The consumer below relies on this convention.
                    return loginResponse.isSuccess() ? "" : loginResponse.getMessage();
                }
            }).subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String messageResponse) throws Exception {
                    hideProgressIndicator();
                    // Empty means the login succeeded.
                    if( !messageResponse.isEmpty()) {
                        DialogHelper.showAlertDialog(getActivity(), messageResponse);
                    } else {
                        mListener.goToMain();
                    }
                }
            }, new CustomErrorService(getActivity())));

        }
    }

    @OnClick(R.id.register)
    public void onClickRegister(View view) {
        mListener.goToRegister();
    }

    @OnClick(R.id.already_have_acct)
    public void onClickSkip(View view) {
        // Recording the skip makes LoginActivity.onActivityCreated go straight to main on later
        // launches.
        loginViewModel.actionSkip();
        mListener.goToMain();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity.
        mListener = null;
    }

    /**
     * Returns the shared error string when either trimmed field is empty, else null; a user name
     * made only of spaces counts as empty.
     */
    public String validation() {
        String passwordString = password.getText().toString().trim();
        String userNameString = userName.getText().toString().trim();
        if( passwordString.isEmpty() || userNameString.isEmpty()  ) {
            //validation general
            return stringErrorSignUpValidation;
        }
        return null;
    }
}
