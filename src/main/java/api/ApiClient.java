package api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit clients of the face screens: retrofit talks to Face++, getService() to the
 * analysis backend. The base URLs are read when the client is built.
 */
public class ApiClient {

    public static String faceppBaseUrl = "https://api-us.faceplusplus.com/";
    public static String serviceBaseUrl = "https://api.example/face/";

    public static volatile ApiClient instance;

    public Retrofit retrofit;

    public FaceAnalysisService service;

    public ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .build();
        retrofit = new Retrofit.Builder().baseUrl(faceppBaseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = new Retrofit.Builder().baseUrl(serviceBaseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(FaceAnalysisService.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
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
