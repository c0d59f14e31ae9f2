/*
 * Response envelope that adds a list of ranking items to BaseResponse; getData returns null until
 * setData has been called.
 */
package pe.gardano.pseudocode.model.response;

import java.util.List;

import pe.gardano.pseudocode.model.base.BaseResponse;

public class RankingResponse extends BaseResponse {

    private List<RankingItemResponse> data;

    public List<RankingItemResponse> getData() {
        return data;
    }

    public void setData(List<RankingItemResponse> data) {
        this.data = data;
    }

}
