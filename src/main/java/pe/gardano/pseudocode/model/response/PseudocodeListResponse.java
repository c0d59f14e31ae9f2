/*
 * Response envelope that adds a list of Pseudocode entries to BaseResponse; the list stays null
 * until it is set.
 */
package pe.gardano.pseudocode.model.response;

import java.util.List;

import pe.gardano.pseudocode.model.base.BaseResponse;

public class PseudocodeListResponse extends BaseResponse {

    private List<Pseudocode> data;

    public List<Pseudocode> getData() {
        return data;
    }

    public void setData(List<Pseudocode> data) {
        this.data = data;
    }

}
