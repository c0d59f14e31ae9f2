package pe.gardano.pseudocode.model;

/**
 * A pseudocode file of the editor: its text, its name and where it is stored.
 */
public class CodeFile {

    private String code;
    private String filename;
    private String path;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
