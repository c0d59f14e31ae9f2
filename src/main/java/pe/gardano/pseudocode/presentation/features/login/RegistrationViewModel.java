/*
 * Builds a SignUpRequest from the registration fields and returns the RestService sign-up call as
 * a Single, leaving subscription and threading to the caller.
 */
package pe.gardano.pseudocode.presentation.features.login;

import io.reactivex.Single;

import pe.gardano.pseudocode.data.services.RestService;
import pe.gardano.pseudocode.model.base.BaseResponse;
import pe.gardano.pseudocode.model.request.SignUpRequest;

public class RegistrationViewModel {

    RestService restService;

    public RegistrationViewModel(RestService restService) {
        this.restService = restService;
    }


    public Single<BaseResponse> actionSignUp(String firstName, String lastName,
                                             String userName, String email, String country,
                                             String password) {

        // The constructor takes userName first, an order that differs from this method's
        // parameters.
        SignUpRequest signUpRequest = new SignUpRequest(userName, firstName, lastName, email, password, country);
        return restService.signUp(signUpRequest);
    }
}
