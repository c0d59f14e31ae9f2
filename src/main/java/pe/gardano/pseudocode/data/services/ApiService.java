/*
 * Declares the backend HTTP endpoints for Retrofit, which builds the implementation at runtime.
 * Each method's annotation gives the verb and a relative path, resolved against the client's base
 * URL. @Path values are placed into the path, @Query values are appended as query parameters, and
 * @Body objects are serialized by the configured converter. Every call returns an RxJava Single
 * that emits either the parsed response or the request's error.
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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    @POST("authenticate")
    Single<LoginResponse> authenticate(@Body LoginRequest loginRequest);

    @DELETE("api/pseudocodes/{id}")
    Single<BaseResponse> delete(@Path("id") long id);

    @POST("api/pseudocodes/like")
    Single<BaseResponse> like(@Body VoteRequest voteRequest);

    /**
     * Takes the same parameters as pseudocodes, but under the api/ prefix. Retrofit leaves out any
     * query parameter passed as null, so a null filter is simply not sent.
     */
    @GET("api/pseudocodes/")
    Single<PseudocodeListResponse> myPseudocodes(
            @Query("orderBy") String orderBy,
            @Query("languageType") String languageType,
            @Query("level") String level,
            @Query("description") String description,
            @Query("page") int page,
            @Query("itemsPerPage") int itemsPerPage);

    @GET("public/pseudocodes/{id}")
    Single<PseudocodeDetailsResponse> pseudocodeDetails(@Path("id") long id);

    @GET("public/pseudocodes/")
    Single<PseudocodeListResponse> pseudocodes(
            @Query("orderBy") String orderBy,
            @Query("languageType") String languageType,
            @Query("level") String level,
            @Query("description") String description,
            @Query("page") int page,
            @Query("itemsPerPage") int itemsPerPage);

    @GET("public/pseudocodes/ranking")
    Single<RankingResponse> ranking(
            @Query("languageType") String languageType);

    /**
     * A POST with no body; the id in the path is the only data sent.
     */
    @POST("public/pseudocodes/report/{id}")
    Single<BaseResponse> report(@Path("id") long id);

    @POST("signup")
    Single<BaseResponse> signup(@Body SignUpRequest signUpRequest);

    @POST("api/pseudocodes/unlike")
    Single<BaseResponse> unlike(@Body VoteRequest voteRequest);

    @PUT("api/pseudocodes/{id}")
    Single<BaseResponse> updatePseudocode(@Path("id") long id, @Body UploadCodeRequest uploadCodeRequest);

    /**
     * User ids are strings here, while pseudocode ids are longs.
     */
    @PUT("api/users/{id}")
    Single<BaseResponse> updateUser(@Path("id") String id, @Body UpdateUserRequest updateUserRequest);

    /**
     * Creation posts to the collection path, whereas updatePseudocode PUTs to the id path.
     */
    @POST("api/pseudocodes/")
    Single<BaseResponse> upload(@Body UploadCodeRequest uploadCodeRequest);
}
