package pe.gardano.pseudocode.model.request;

/**
 * Login payload: the password with either the email or the user name.
 */
public class LoginRequest {

    private final String password;
    private String email;
    private String username;

    public LoginRequest(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
