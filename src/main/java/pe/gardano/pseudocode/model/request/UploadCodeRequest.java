/*
 * Bundles a submission's language, level, description and source text into immutable fields that
 * have no accessor, so only reflection-based code can read them.
 */
package pe.gardano.pseudocode.model.request;

public class UploadCodeRequest {

    private final String languageType;
    private final String level;
    private final String description;
    private final String pseudocode;

    public UploadCodeRequest(String languageType, String level, String description, String pseudocode) {
        this.languageType = languageType;
        this.level = level;
        this.description = description;

        this.pseudocode = pseudocode;
    }
}
