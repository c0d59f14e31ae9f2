/*
 * Wraps the single id that the vote targets.
 */
package pe.gardano.pseudocode.model.request;

public class VoteRequest {

    private final long id;

    public VoteRequest(long id) {
        this.id = id;
    }
}
