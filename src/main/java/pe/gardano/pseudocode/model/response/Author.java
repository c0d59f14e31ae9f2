package pe.gardano.pseudocode.model.response;

/**
 * The author of a shared pseudocode: a user (id and user name are what the app reads).
 * Serializable through User, since Pseudocode travels in Bundles and Intents.
 */
public class Author extends User {
}
