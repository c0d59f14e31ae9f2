package pe.gardano.pseudocode.model.response;

/**
 * One ranking entry: a user and the likes their pseudocodes received.
 */
public class RankingItemResponse {

    private User user;
    private int likesCount;

    public User getUser() {
        return user;
    }

    public int getLikesCount() {
        return likesCount;
    }
}
