/*
 * Wraps the REST calls for a single pseudocode, keyed by its id. The fragment must call
 * setPseudocode before any action, since each action reads the stored pseudocode. Each action
 * returns an untyped Single that the caller subscribes to and schedules; the view model itself
 * never updates its pseudocode after a call.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import io.reactivex.Single;

import pe.gardano.pseudocode.data.services.RestService;
import pe.gardano.pseudocode.model.request.VoteRequest;
import pe.gardano.pseudocode.model.response.Pseudocode;

public class PseudocodeDetailsContainerViewModel {

    private RestService restService;
    private Pseudocode pseudocode;

    public PseudocodeDetailsContainerViewModel(RestService restService) {
        this.restService = restService;
    }

    public Single actionDeleteCode() {
        return restService.deleteCode(pseudocode.getId());
    }

    public Single actionGetPseudocodeDetails() {
        return restService.pseudocodeDetails(pseudocode.getId());
    }

    public Single actionReportCode() {
        return restService.reportCode(pseudocode.getId());
    }

    /**
     * Sends unlike when the pseudocode is already liked and like otherwise. The wasLiked flag is
     * left as it is here; the caller flips it after a successful response.
     */
    public Single actionVote() {
        VoteRequest voteRequest = new VoteRequest(pseudocode.getId());
        if (pseudocode.isWasLiked()) {
            return restService.unlike(voteRequest);
        } else {
            return restService.like(voteRequest);
        }
    }

    public Pseudocode getPseudocode() {
        return pseudocode;
    }

    /**
     * Also used to swap in the server copy after details load, so later actions use the server's
     * id and like state.
     */
    public void setPseudocode(Pseudocode pseudocode) {
        this.pseudocode = pseudocode;
    }
}
