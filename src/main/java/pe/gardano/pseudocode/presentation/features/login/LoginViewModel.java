/*
 * Thin layer between the login screen and RestService and CacheManager: it builds the login
 * request and exposes cache writes for the current user and the skip choice.
 */
package pe.gardano.pseudocode.presentation.features.login;

import io.reactivex.Single;

import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.data.services.RestService;
import pe.gardano.pseudocode.model.request.LoginRequest;
import pe.gardano.pseudocode.model.response.LoginResponse;
import pe.gardano.pseudocode.util.Constants;
import pe.gardano.pseudocode.util.Helper;

public class LoginViewModel {

    RestService restService;

    public LoginViewModel(RestService restService) {
        this.restService = restService;
    }


    public Single<LoginResponse> actionLogin(String emailOrUsername, String password) {

        LoginRequest loginRequest = new LoginRequest(password);

        //pattern email
        if( Helper.validate(emailOrUsername, Constants.IS_EMAIL) ) {
            loginRequest.setEmail(emailOrUsername);
        } else {
            loginRequest.setUsername(emailOrUsername);
        }

        // Returns the Single unsubscribed; the caller picks the schedulers.
        return restService.authenticate(loginRequest);
    }

    //Skip
    public void actionSkip() {
        CacheManager.saveSkip(true);
    }


    //Save current user
    public void saveCurrentUser(LoginResponse loginResponse) {
        CacheManager.saveUser(loginResponse);
    }


}
