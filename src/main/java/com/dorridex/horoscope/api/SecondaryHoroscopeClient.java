/*
 * Holds one eagerly created Retrofit client for a second horoscope service and sends one request
 * through it. fetchSecondaryHoroscope sends the date and zodiac sign with fixed app, platform and
 * device parameters. It stores whatever body comes back in latestData and passes a non-null body
 * to the callback. Unlike the main client, no status field is checked: any body that Gson can
 * parse counts as success.
 */
package com.dorridex.horoscope.api;

import config.source.ChainedSource;
import android.os.Build;

import com.dorridex.horoscope.api.horoscope.SecondaryHoroscopeResponse;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import log.LogUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public final class SecondaryHoroscopeClient {
    public static SecondaryHoroscopeClient instance = new SecondaryHoroscopeClient();
    /**
     * Overwritten on every HTTP reply, so a reply with no body, such as an error code, sets it to
     * null.
     */
    public SecondaryHoroscopeResponse latestData;
    public Retrofit retrofit;

    public interface SecondaryHoroscopeService {
        /**
         * These headers are sent with every request, including a fixed Host and User-Agent that
         * OkHttp then does not set itself.
         */
        @Headers({"request-from:zodiac-app", "api-key:YOUR_API_KEY", "app-debug:false", "Host:203.0.113.10:30021", "User-Agent:okhttp/4.8.1"})
        @GET("v1/horoscope/v10541")
        Call<SecondaryHoroscopeResponse> getHoroscope(@Query("source") String source, @Query("date") String date, @Query("platform") String platform, @Query("app") String app, @Query("version") String version, @Query("android") int sdkInt, @Query("timezone") String timezone, @Query("zodiac") String zodiac, @Query("gender") String gender, @Query("age") int age);
    }

    public interface SecondaryHoroscopeCallback {
        void onFailure();

        void onSuccess(SecondaryHoroscopeResponse secondaryResponse);
    }

    public SecondaryHoroscopeClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The base URL comes from the horoscope2.url setting with a built-in default; the
        // converters and 30-second timeouts match the main client.
        this.retrofit = new Retrofit.Builder().baseUrl(ChainedSource.setting("horoscope2.url", "http://203.0.113.10:30021")).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).client(new OkHttpClient.Builder().connectTimeout(30000L, TimeUnit.MILLISECONDS).readTimeout(30000L, TimeUnit.MILLISECONDS).addInterceptor(logging).build()).build();
    }

    public final void fetchSecondaryHoroscope(String date, String zodiac, final SecondaryHoroscopeCallback listener) {
        // Arguments are positional: "1.0" goes out as timezone, "unknown" as gender
        // and 0 as age.
        this.retrofit.create(SecondaryHoroscopeService.class).getHoroscope("secondary", date, "android", "com.example.zodiac", "10701", Build.VERSION.SDK_INT, "1.0", zodiac, "unknown", 0).enqueue(new Callback<SecondaryHoroscopeResponse>() {
            @Override
            public final void onResponse(Call<SecondaryHoroscopeResponse> call, Response<SecondaryHoroscopeResponse> response) {
                SecondaryHoroscopeResponse data = response.body();
                // Cached before the listener check, so it is updated even when there is no
                // listener.
                SecondaryHoroscopeClient.this.latestData = data;
                if (listener != null) {
                    if (data != null) {
                        listener.onSuccess(data);
                        // Only the tomorrow part of the reply is logged, after the listener has
                        // run.
                        LogUtils.log(new Gson().toJson(data.getTomorrow()));
                        return;
                    }
                    listener.onFailure();
                }
            }

            @Override
            public final void onFailure(Call<SecondaryHoroscopeResponse> call, Throwable t) {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
    }
}
