/*
 * Holds one shared pseudocode entry with its author, timestamps, language, level and like state,
 * and checks whether the entry belongs to a given login. Because the type is Serializable,
 * serializing an instance also requires its Author to be serializable.
 */
package pe.gardano.pseudocode.model.response;

import java.io.Serializable;

public class Pseudocode implements Serializable {

    private Author author;
    /**
     * Timestamps are kept as raw strings; nothing here parses them.
     */
    private String createdAt;
    private String description;
    private long id;
    private String languageType;
    private String level;
    private int likesCount;
    private String pseudocode;
    private String updatedAt;
    /**
     * The like flag is set separately from likesCount, and nothing in this class keeps the two
     * consistent.
     */
    private boolean wasLiked;

    public Author getAuthor() {
        return author;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getLanguageType() {
        return languageType;
    }

    public String getLevel() {
        return level;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public String getPseudocode() {
        return pseudocode;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns false when the login, its user or the user id is null; otherwise it compares the
     * user id with the author id ignoring case, so "AB12" and "ab12" count as the same owner.
     */
    public boolean isFromThisUser(LoginResponse loginResponse) {
        return loginResponse != null &&
                loginResponse.getUser() != null &&
                loginResponse.getUser().getId() != null &&
                loginResponse.getUser().getId().equalsIgnoreCase(author.getId());
    }

    public boolean isWasLiked() {
        return wasLiked;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setPseudocode(String pseudocode) {
        this.pseudocode = pseudocode;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWasLiked(boolean wasLiked) {
        this.wasLiked = wasLiked;
    }
}
