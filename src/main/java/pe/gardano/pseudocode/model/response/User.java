/*
 * A read-only view of a community user: five string fields, each exposed by a getter, with no
 * setter.
 */
package pe.gardano.pseudocode.model.response;

import java.io.Serializable;

/**
 * A community user; country is an ISO 3166 alpha-2 code.
 */
public class User implements Serializable {

    /**
     * Author inherits all five fields and their getters.
     */
    private String id;
    private String username;
    private String firstName;
    private String lastName;
    private String country;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCountry() {
        return country;
    }
}
