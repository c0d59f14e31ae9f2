/*
 * Holds one shared filter object, created on first request, whose description, level and ownership
 * flag are changed in place. clearFilter drops the object so that the next lookup starts again
 * from the defaults.
 */
package pe.gardano.pseudocode.model;

public class CodeFilter {

    static CodeFilter filter;

    private String description;

    private String level = "ALL";

    private boolean mine = false;

    private CodeFilter() {

    }

    /**
     * The next getCurrentFilter call then builds a fresh filter with level "ALL", mine false and a
     * null description.
     */
    public static void clearFilter() {
        filter = null;
    }

    public static CodeFilter getCurrentFilter() {
        if (filter == null) {
            filter = new CodeFilter();
        }
        return filter;
    }

    public String getDescription() {
        return description;
    }

    public String getLevel() {
        return level;
    }

    public boolean isMine() {
        return mine;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }
}
