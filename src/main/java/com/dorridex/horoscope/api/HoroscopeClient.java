/*
 * Holds one eagerly created Retrofit client for the main horoscope service and sends two
 * asynchronous requests through it. A daily horoscope reply is checked for an "ok" status, cached
 * in latestData and passed to a HoroscopeCallback. A compatibility reply is handed to
 * CompatibilityCallback, which fills the result screen itself. Both requests use enqueue, so the
 * methods return before any callback runs.
 */
package com.dorridex.horoscope.api;

import config.source.ChainedSource;
import android.text.TextUtils;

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
import retrofit2.http.Query;

public final class HoroscopeClient {
    /**
     * Created during class initialization, so the Retrofit client is built on first use of the
     * class.
     */
    public static HoroscopeClient instance = new HoroscopeClient();
    /**
     * Set only by a successful fetchHoroscope, even when no listener is given; a failed request
     * keeps the earlier value.
     */
    public HoroscopeResponse.Data latestData;
    public Retrofit retrofit;

    public interface HoroscopeService {
        @GET("data")
        Call<HoroscopeResponse> getHoroscope(@Query("horoscope") String sign);

        @GET("love_compatibility")
        Call<LoveCompatibilityResponse> getLoveCompatibility(@Query("horoscope1") String first, @Query("horoscope2") String second);
    }

    public interface HoroscopeCallback {
        void onFailure();

        void onSuccess(HoroscopeResponse.Data data);
    }

    /**
     * Has no methods. CompatibilityCallback casts it to
     * ui.love.ResultCallback, so any other implementation fails there with a
     * ClassCastException.
     */
    public interface CompatibilityListener {
    }

    public HoroscopeClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The base URL comes from the horoscope.url setting with a built-in default. The scalars
        // converter is registered first but handles only strings, primitives and their boxed
        // types, so the response classes fall through to Gson. Both timeouts are 30 seconds.
        this.retrofit = new Retrofit.Builder().baseUrl(ChainedSource.setting("horoscope.url", "https://api.example/app/horoscope/")).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).client(new OkHttpClient.Builder().connectTimeout(30000L, TimeUnit.MILLISECONDS).readTimeout(30000L, TimeUnit.MILLISECONDS).addInterceptor(logging).build()).build();
    }

    public final void fetchHoroscope(String sign, final HoroscopeCallback listener) {
        // A service proxy is created on each call, and sign is sent as the horoscope query
        // parameter.
        this.retrofit.create(HoroscopeService.class).getHoroscope(sign).enqueue(new Callback<HoroscopeResponse>() {
            @Override
            public final void onResponse(Call<HoroscopeResponse> call, Response<HoroscopeResponse> response) {
                HoroscopeResponse data = response.body();
                if (data != null) {
                    String status = data.getStatus();
                    // Data is passed on and logged as JSON only after it has been cached.
                    if (!TextUtils.isEmpty(status) && status.toLowerCase().contains("ok")) {
                        HoroscopeClient.this.latestData = data.getData();
                        if (listener != null) {
                            listener.onSuccess(data.getData());
                            LogUtils.log(new Gson().toJson(data.getData()));
                            return;
                        }
                        return;
                    }
                }
                if (listener != null) {
                    listener.onFailure();
                }
            }

            @Override
            public final void onFailure(Call<HoroscopeResponse> call, Throwable t) {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
    }

    public final void fetchLoveCompatibility(String first, String second, CompatibilityListener listener) {
        // Status checks and UI work happen in CompatibilityCallback; listener may be null, in
        // which case the reply is dropped.
        this.retrofit.create(HoroscopeService.class).getLoveCompatibility(first, second).enqueue(new CompatibilityCallback(listener));
    }
}
