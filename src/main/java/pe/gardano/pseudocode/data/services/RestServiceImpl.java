/*
 * Implements the backend contract with one lazily created Retrofit client that serves the whole
 * process. The constructor builds an OkHttp client with 60-second connect, read and write
 * timeouts. It adds an interceptor that puts the cached user's token in the "x-access-token"
 * header, plus a logging interceptor. Retrofit then uses that client with the build's base URL,
 * the RxJava 2 call adapter and a Gson converter. Each method makes an ApiService proxy from that
 * Retrofit and forwards to the matching endpoint, and the two list methods also add the saved
 * language and a fixed page size.
 */
package pe.gardano.pseudocode.data.services;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Single;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import pe.gardano.pseudocode.BuildConfig;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodePreference;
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

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestServiceImpl implements RestService {

    /**
     * Sent as itemsPerPage on both list queries, so each page index the caller passes covers this
     * many items.
     */
    private static final int ITEMS_PER_PAGE = 20;

    /**
     * Null until getInstance first runs, then reused by every later call.
     */
    private static RestService restService;

    private Retrofit retrofit;

    private RestServiceImpl(Context context) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // Debug builds log full requests and responses, bodies included; other builds log nothing.
        logging.setLevel(BuildConfig.DEBUG_MODE ?
                HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The user is read on each request, not once at build time, so saveUser and
                // removeUser take effect on the next call without rebuilding the client. With no
                // user or no token, the request goes out unchanged.
                LoginResponse user = CacheManager.getUser();
                Request.Builder ongoing = chain.request().newBuilder();

                if (user != null && user.getToken() != null) {
                    ongoing.header("x-access-token", user.getToken());
                }

                return chain.proceed(ongoing.build());
            }
        });

        // OkHttp runs interceptors in the order they were added, so the logger sees the request
        // with the token header already set.
        httpClient.addInterceptor(logging);

        OkHttpClient client = httpClient.build();

        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(BuildConfig.API_BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static RestService getInstance(Context context) {
        if (restService == null) {
            restService = new RestServiceImpl(context);
        }

        return restService;
    }

    @Override
    public Single<LoginResponse> authenticate(LoginRequest loginRequest) {
        // Every method creates the proxy anew from the same Retrofit, so all requests share one
        // client with its timeouts and interceptors.
        return retrofit.create(ApiService.class).authenticate(loginRequest);
    }


    @Override
    public Single<BaseResponse> deleteCode(long id) {
        return retrofit.create(ApiService.class).delete(id);
    }

    @Override
    public Single<BaseResponse> like(VoteRequest voteRequest) {
        return retrofit.create(ApiService.class).like(voteRequest);
    }

    @Override
    public Single<PseudocodeListResponse> myPseudocodes(String level, String description, int page) {
        // getConfiguration builds and saves a default when none is stored, and the language filter
        // comes from it. Retrofit leaves the null orderBy out of the query.
        CodePreference codePreference = CacheManager.getConfiguration();
        return retrofit.create(ApiService.class).myPseudocodes(
                null, codePreference.getLanguageDescription(),
                level, description, page, ITEMS_PER_PAGE);
    }

    @Override
    public Single<PseudocodeDetailsResponse> pseudocodeDetails(long id) {
        return retrofit.create(ApiService.class).pseudocodeDetails(id);
    }

    @Override
    public Single<PseudocodeListResponse> pseudocodes(String level, String description, int page) {
        CodePreference codePreference = CacheManager.getConfiguration();
        return retrofit.create(ApiService.class).pseudocodes(
                null, codePreference.getLanguageDescription(),
                level, description, page, ITEMS_PER_PAGE);
    }

    @Override
    public Single<RankingResponse> ranking(String language) {
        // Passes the caller's language as given, unlike the list methods, which take it from the
        // configuration.
        return retrofit.create(ApiService.class).ranking(language);
    }

    @Override
    public Single<BaseResponse> reportCode(long id) {
        return retrofit.create(ApiService.class).report(id);
    }

    @Override
    public Single<BaseResponse> signUp(SignUpRequest signUpRequest) {
        return retrofit.create(ApiService.class).signup(signUpRequest);
    }

    @Override
    public Single<BaseResponse> unlike(VoteRequest voteRequest) {
        return retrofit.create(ApiService.class).unlike(voteRequest);
    }

    @Override
    public Single<BaseResponse> updateCode(long id, UploadCodeRequest uploadCodeRequest) {
        // Maps to the PUT endpoint, with the id placed in the path.
        return retrofit.create(ApiService.class).updatePseudocode(id, uploadCodeRequest);
    }

    @Override
    public Single<BaseResponse> updateUser(String id, UpdateUserRequest updateUserRequest) {
        return retrofit.create(ApiService.class).updateUser(id, updateUserRequest);
    }

    @Override
    public Single<BaseResponse> uploadCode(UploadCodeRequest uploadCodeRequest) {
        return retrofit.create(ApiService.class).upload(uploadCodeRequest);
    }
}
