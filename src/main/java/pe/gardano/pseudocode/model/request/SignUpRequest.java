/*
 * Carries the values for a new account, fixed once by the constructor in this order: username,
 * first name, last name, email, password, country.
 */
package pe.gardano.pseudocode.model.request;

/**
 * Immutable sign-up payload; country is an ISO 3166 alpha-2 code.
 */
public class SignUpRequest {

    private final String username;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String password;
    private final String country;

    /**
     * Each argument is stored as given, and none is checked for null or format.
     */
    public SignUpRequest(String username, String firstName, String lastName, String email, String password,
                         String country) {
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        this.country = country;
    }
}
