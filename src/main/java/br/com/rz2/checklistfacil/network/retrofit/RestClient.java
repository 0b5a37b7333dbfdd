package br.com.rz2.checklistfacil.network.retrofit;

import br.com.rz2.checklistfacil.network.auth.interceptor.UnauthorizedInterceptor;
import br.com.rz2.checklistfacil.network.retrofit.interceptor.AuthorizationInterceptor;
import br.com.rz2.checklistfacil.network.retry.RetryInterceptor;
import br.com.rz2.checklistfacil.repository.remote.RemoteRepository;
import br.com.rz2.checklistfacil.utils.MiscUtils;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the Retrofit clients: one Retrofit per client instance, Gson bodies and RxJava 2
 * return types. The interceptors retry transient failures, report 401s and add the bearer token;
 * authorization holds the same "Bearer ..." value for interfaces that take the header as a
 * parameter, read when the client is built. retrofitForDumps sends to absolute upload URLs
 * (@Url) without those interceptors, so no Authorization header reaches a signed upload URL.
 */
public class RestClient {

    protected final Retrofit retrofit;
    protected final String authorization;
    protected final Retrofit retrofitForDumps;

    public RestClient(String baseUrl) {
        this(baseUrl, new Gson());
    }

    protected RestClient(String baseUrl, Gson gson) {
        // Runs before the client is built, so the SSL setup is in place for the first request.
        MiscUtils.initializeSSLContext();
        authorization = RemoteRepository.getDecryptedToken();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getHttpClient())
                .build();
        retrofitForDumps = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient.Builder()
                        .writeTimeout(600, TimeUnit.SECONDS)
                        .readTimeout(600, TimeUnit.SECONDS)
                        .build())
                .build();
    }

    // Interceptors run in the order added: a retry passes through the 401 check and the
    // authorization header again.
    private static OkHttpClient getHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new RetryInterceptor())
                .addInterceptor(new UnauthorizedInterceptor())
                .addInterceptor(new AuthorizationInterceptor())
                .build();
    }
}
