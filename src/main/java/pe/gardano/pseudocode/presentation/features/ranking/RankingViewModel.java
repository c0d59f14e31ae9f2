/*
 * Forwards a ranking request for a language to the REST service and returns the service's Single
 * unchanged.
 */
package pe.gardano.pseudocode.presentation.features.ranking;

import io.reactivex.Single;

import pe.gardano.pseudocode.data.services.RestService;

public class RankingViewModel {
    private RestService restService;

    public RankingViewModel(RestService restService) {
        this.restService = restService;
    }

    public Single actionGetRanking(String language) {
        return this.restService.ranking(language);
    }

}
