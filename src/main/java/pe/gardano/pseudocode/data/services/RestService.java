/*
 * The contract the app uses for backend calls in place of the raw endpoint interface; each call
 * returns an RxJava Single. The list queries take only level, description and page, and leave
 * ordering, language and page size to the implementation.
 */
package pe.gardano.pseudocode.data.services;

import io.reactivex.Single;

import pe.gardano.pseudocode.model.base.BaseResponse;
import pe.gardano.pseudocode.model.request.LoginRequest;
import pe.gardano.pseudocode.model.request.SignUpRequest;
import pe.gardano.pseudocode.model.request.UpdateUserRequest;
import pe.gardano.pseudocode.model.request.UploadCodeRequest;
import pe.gardano.pseudocode.model.request.VoteRequest;
import pe.gardano.pseudocode.model.response.LoginResponse;
import pe.gardano.pseudocode.model.response.PseudocodeDetailsResponse;
import pe.gardano.pseudocode.model.response.PseudocodeListResponse;
import pe.gardano.pseudocode.model.response.RankingResponse;

public interface RestService {

    Single<LoginResponse> authenticate(LoginRequest loginRequest);

    Single<BaseResponse> deleteCode(long id);

    Single<BaseResponse> like(VoteRequest voteRequest);

    /**
     * Same arguments as pseudocodes, but for the listing served under the api/ path.
     */
    Single<PseudocodeListResponse> myPseudocodes(String level, String description, int page);

    Single<PseudocodeDetailsResponse> pseudocodeDetails(long id);

    Single<PseudocodeListResponse> pseudocodes(String level, String description, int page);

    /**
     * Unlike the list queries, the ranking takes its language from the caller.
     */
    Single<RankingResponse> ranking(String languageType);

    Single<BaseResponse> reportCode(long id);

    Single<BaseResponse> signUp(SignUpRequest signUpRequest);

    Single<BaseResponse> unlike(VoteRequest voteRequest);

    Single<BaseResponse> updateCode(long id, UploadCodeRequest uploadCodeRequest);

    /**
     * The user id is a string, while code ids are longs.
     */
    Single<BaseResponse> updateUser(String id, UpdateUserRequest updateUserRequest);

    Single<BaseResponse> uploadCode(UploadCodeRequest uploadCodeRequest);

}
