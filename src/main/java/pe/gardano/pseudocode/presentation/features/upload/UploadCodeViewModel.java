/*
 * Holds the code text and, in edit mode, the pseudocode being changed, and turns one submit into a
 * REST call. actionUploadCode calls updateCode with the pseudocode's id when a pseudocode was set,
 * and uploadCode otherwise. setCode and setPseudocode must therefore be called before submitting.
 */
package pe.gardano.pseudocode.presentation.features.upload;

import io.reactivex.Single;

import pe.gardano.pseudocode.data.services.RestService;
import pe.gardano.pseudocode.model.request.UploadCodeRequest;
import pe.gardano.pseudocode.model.response.Pseudocode;

public class UploadCodeViewModel {

    private RestService restService;
    private String code;
    private Pseudocode pseudocode;

    public UploadCodeViewModel(RestService restService) {
        this.restService = restService;
    }

    public Single actionUploadCode(String level,
                                 String language,
                                 String description)  {
        // The request constructor takes the language before the level, the reverse order of this
        // method's parameters.
        UploadCodeRequest uploadCodeRequest = new UploadCodeRequest(
                language,
                level,
                description,
                code
        );

        if(pseudocode != null) {
            return restService.updateCode(pseudocode.getId(), uploadCodeRequest);
        } else {
            return restService.uploadCode(uploadCodeRequest);
        }

    }

    public String getCode() {
        return code;
    }

    public Pseudocode getPseudocode() {
        return pseudocode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPseudocode(Pseudocode pseudocode) {
        this.pseudocode = pseudocode;
    }
}
