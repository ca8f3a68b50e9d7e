/*
 * Builds the two Retrofit clients once per process, on one shared OkHttp client with 30-second
 * connect and read timeouts. retrofit stays a raw Retrofit, while service is the
 * FaceAnalysisService proxy. Both parse bodies with Gson and return RxJava 2 types.
 */
package api;

import java.util.concurrent.TimeUnit;

import config.source.ChainedSource;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit clients of the face screens: retrofit talks to Face++, getService() to the
 * analysis backend. The base URLs are the settings facepp.url and face.url, read when the client is built.
 */
public class ApiClient {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * client.
     */
    public static volatile ApiClient instance;

    public Retrofit retrofit;

    public FaceAnalysisService service;

    public ApiClient() {
        // A single OkHttpClient is shared by both Retrofit instances, so they share its timeouts
        // and connection pool.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .build();
        // Retrofit rejects a base URL without a trailing '/', so a setting value without one makes
        // build() throw here.
        retrofit = new Retrofit.Builder().baseUrl(ChainedSource.setting("facepp.url", "https://api-us.faceplusplus.com/")).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = new Retrofit.Builder().baseUrl(ChainedSource.setting("face.url", "https://api.example/face/")).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(FaceAnalysisService.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a client.
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public FaceAnalysisService getService() {
        return service;
    }
}
