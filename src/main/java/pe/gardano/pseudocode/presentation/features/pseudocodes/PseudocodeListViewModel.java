/*
 * Turns a CodeFilter into REST query arguments and returns the Single for either the user's own
 * pseudocodes or all pseudocodes. The page used is whatever was last set through setCurrentPage.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import io.reactivex.Single;

import pe.gardano.pseudocode.data.services.RestService;
import pe.gardano.pseudocode.model.CodeFilter;
import pe.gardano.pseudocode.model.response.PseudocodeListResponse;
import pe.gardano.pseudocode.presentation.base.BaseViewModel;
import pe.gardano.pseudocode.util.Constants;

public class PseudocodeListViewModel implements BaseViewModel {


    /**
     * Starts at 1, but the list fragment sets the page before every request, so the first load
     * actually uses page 0.
     */
    int currentPage = 1;
    RestService restService;

    public PseudocodeListViewModel(RestService restService) {
        this.restService = restService;
    }

    public Single<PseudocodeListResponse> actionGetPseudocodes(final CodeFilter codeFilter){
        String levelTemp =  codeFilter.getLevel();
        // The "all" level choice is sent as a null level, so no level filter is applied.
        if(levelTemp.equalsIgnoreCase(Constants.FILTER_ALL)){
            levelTemp = null;
        }

        String description = null;

        // Both null and an empty description are sent as null.
        if(codeFilter.getDescription() != null && codeFilter.getDescription().length() > 0){
            description = codeFilter.getDescription();
        }

        if(codeFilter.isMine()){
            return restService.myPseudocodes(levelTemp, description, getCurrentPage());
        } else{
            return restService.pseudocodes(levelTemp, description, getCurrentPage());
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
