package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Retrofit for file uploads. It is built only when baseUrl has been set; without it uploads fail
 * with a message.
 */
public final class NetworkHolder {
    public static volatile NetworkHolder instance;
    public static String baseUrl;
    public Retrofit retrofit;

    public void init() {
        if (baseUrl != null) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(new OkHttpClient()).build();
        }
    }
}
