/*
 * Models one practice exercise and renders it as pseudocode comment lines through
 * getCommentedText.
 */
package pe.gardano.pseudocode.model;

import java.util.List;

public class CodePractice {

    private List<String> conditions;

    private String description;

    private String index;

    /**
     * Emits a header "//index- description", then one "//" line per condition, each ending in a
     * newline; for index "3", description "Sum" and conditions ["a>0"] the result is "//3-
     * Sum\n//a>0\n".
     */
    public String getCommentedText() {
        StringBuilder builder = new StringBuilder("//" + index + "- " + description + "\n");
        if (conditions != null) {
            for (String condition : conditions) {
                builder.append("//").append(condition).append("\n");
            }
        }
        return builder.toString();
    }

    public List<String> getConditions() {
        return conditions;
    }

    public String getDescription() {
        return description;
    }

    public String getIndex() {
        return index;
    }

    public void setConditions(List<String> conditions) {
        this.conditions = conditions;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndex(String index) {
        this.index = index;
    }

}
