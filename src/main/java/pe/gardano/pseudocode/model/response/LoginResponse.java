package pe.gardano.pseudocode.model.response;

import pe.gardano.pseudocode.model.base.BaseResponse;

/**
 * The reply to a login; cached as the signed-in user.
 */
public class LoginResponse extends BaseResponse {

    private String token;
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
