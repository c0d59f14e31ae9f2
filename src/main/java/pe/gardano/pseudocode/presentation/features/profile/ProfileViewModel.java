/*
 * Holds the user being edited and turns the form values into an update request for that user's id
 * through RestService. It returns the call as a Single, which the caller subscribes to.
 */
package pe.gardano.pseudocode.presentation.features.profile;

import io.reactivex.Single;

import pe.gardano.pseudocode.data.services.RestService;
import pe.gardano.pseudocode.model.base.BaseResponse;
import pe.gardano.pseudocode.model.request.UpdateUserRequest;
import pe.gardano.pseudocode.model.response.User;

public class ProfileViewModel {

    RestService restService;
    /**
     * Must be set through setUser before actionUpdateProfile, which reads its id.
     */
    User user;

    public ProfileViewModel(RestService restService) {
        this.restService = restService;
    }

    public Single<BaseResponse> actionUpdateProfile(String firstName, String lastName, String country, String password) {
        // The request takes password before country, the reverse of this method's parameter order.
        UpdateUserRequest updateUserRequest = new UpdateUserRequest(firstName, lastName, password, country);
        return restService.updateUser(user.getId(), updateUserRequest);
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
