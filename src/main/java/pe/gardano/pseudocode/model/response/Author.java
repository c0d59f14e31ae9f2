package pe.gardano.pseudocode.model.response;

import java.io.Serializable;

/**
 * The author of a shared pseudocode. Serializable, since Pseudocode travels in Bundles and Intents.
 */
public class Author implements Serializable {

    private String id;
    private String username;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
