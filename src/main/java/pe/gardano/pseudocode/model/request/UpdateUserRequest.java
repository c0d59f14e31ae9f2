/*
 * Carries profile changes in immutable fields set once in the constructor; with no accessors, the
 * values can be read only by reflection.
 */
package pe.gardano.pseudocode.model.request;

public class UpdateUserRequest {


    private final String firstName;

    private final String lastName;

    private final String password;

    private final String country;

    public UpdateUserRequest(String firstName, String lastName, String password, String country) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.country = country;
    }
}
