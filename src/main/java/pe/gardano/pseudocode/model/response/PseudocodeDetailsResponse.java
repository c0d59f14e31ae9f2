/*
 * Response envelope that adds a single Pseudocode payload to the fields inherited from
 * BaseResponse.
 */
package pe.gardano.pseudocode.model.response;

import pe.gardano.pseudocode.model.base.BaseResponse;

public class PseudocodeDetailsResponse extends BaseResponse {

    private Pseudocode data;

    public Pseudocode getData() {
        return data;
    }

    public void setData(Pseudocode data) {
        this.data = data;
    }

}
