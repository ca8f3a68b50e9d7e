/*
 * Sends signed horoscope queries to a remote HTTP service and hands the parsed StarBean back
 * through a callback. The constructor builds one Retrofit client over OkHttp, with 30-second
 * connect and read timeouts and basic request logging. The base URL comes from the "star.url"
 * setting, with a built-in default. fetchHoroscope collects the query values in a map and signs
 * them with an MD5 digest. It then enqueues the call asynchronously and returns at once. The
 * enqueue callback stores the last successful body in lastResponse before notifying the caller, so
 * the caller can read that field from inside onSuccess.
 */
package com.dorridex.horoscope.api.horoscope3;

import config.source.ChainedSource;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import log.LogUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public final class HoroscopeClient {

    /**
     * Created eagerly when the class loads. The constructor is public, so any other instance gets
     * its own Retrofit client and its own lastResponse.
     */
    public static HoroscopeClient instance = new HoroscopeClient();
    public Retrofit retrofit;

    /**
     * onFailure carries no detail, so a transport error, a non-2xx reply and a nonzero result code
     * all look the same to the caller.
     */
    public interface HoroscopeCallback {
        void onSuccess(StarBean beans);

        void onFailure();
    }

    /**
     * Stays null until the first successful reply. Failures leave the previous value in place. It
     * is written from the enqueue callback, not from the caller's thread.
     */
    public StarBean.ResponseData lastResponse = null;

    public HoroscopeClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        // BASIC logs only the request and response lines, not the headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor);


        final OkHttpClient okHttpClient = okBuilder.build();

        // Retrofit tries converters in the order they are added, so String and primitive types go
        // to scalars and StarBean falls through to Gson. The base URL must end in "/" so that the
        // relative path "872-1" resolves under it.
        retrofit = new Retrofit.Builder()
                .baseUrl(ChainedSource.setting("star.url", "http://route.showapi.com/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public void fetchHoroscope(String star, final HoroscopeCallback callback) {
        String showapi_appid = "YOUR_SHOWAPI_APPID";
        String showapi_sign = "YOUR_SHOWAPI_SECRET";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("showapi_appid", showapi_appid);
        map.put("star", star);
        // All four period flags are "1", which asks for the tomorrow, week, month and year
        // sections that StarBean maps alongside the day section.
        map.put("needTomorrow", "1");
        map.put("needWeek", "1");
        map.put("needMonth", "1");
        map.put("needYear", "1");

        // Sign: sorted key/value pairs followed by the secret, MD5 as upper-case hex
        TreeSet<String> keys = new TreeSet<String>();
        // Copying the keys into a TreeSet sorts them by natural String order. The six keys come
        // out as needMonth, needTomorrow, needWeek, needYear, showapi_appid, star.
        Set<String> mapKeys = map.keySet();
        for (String key : mapKeys) {
            keys.add(key);
        }

        StringBuilder strSb = new StringBuilder();
        for (String key : keys) {
            String value = map.get(key);
            // The map holds no showapi_sign key yet, so this skip has no effect here. It keeps the
            // signature from covering itself if that key were ever added first.
            if (key.equals("showapi_sign")) {
                continue;
            }
            strSb.append(key).append(value);
        }
        // The secret is appended with no key, after all the pairs. The digested text is therefore
        // "needMonth1needTomorrow1needWeek1needYear1showapi_appid" + appid + "star" + star +
        // secret.
        strSb.append(showapi_sign);
        byte[] md5 = null;
        try {
            // UTF-8 encoding fixes the bytes for a non-ASCII star value, so the digest does not
            // depend on the platform charset.
            md5 = MessageDigest.getInstance("MD5").digest(strSb.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        strSb = new StringBuilder();
        for (int i = 0; i < md5.length; i++) {
            // Masking with 0xff turns a signed byte into 0..255, so -1 becomes "ff" rather than a
            // sign-extended value. A single-digit result such as "a" for 0x0A is padded to "0A",
            // so the 16 digest bytes always give 32 characters.
            String tmp = Integer.toHexString(md5[i] & 0xff);
            if (tmp.length() == 1) {
                strSb.append("0");
            }
            strSb.append(tmp.toUpperCase());
        }
        map.put("showapi_sign", strSb.toString());
        // A new service proxy is created on each call. The map only carries values into the
        // positional query parameters.
        retrofit.create(HoroscopeService.class).queryHoroscope(
                map.get("showapi_appid"),
                map.get("star"),
                map.get("needTomorrow"),
                map.get("needWeek"),
                map.get("needMonth"),
                map.get("needYear"),
                map.get("showapi_sign")).enqueue(new Callback<StarBean>() {
            @Override
            public void onResponse(Call<StarBean> call, Response<StarBean> response) {

                final StarBean bean = response.body();
                // Retrofit gives a null body for a non-2xx reply, and a showapi_res_code other
                // than 0 counts as failure too. Either case notifies the caller without touching
                // lastResponse.
                if (bean == null || bean.showapiResCode != 0) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    return;
                }

                LogUtils.log(new Gson().toJson(bean));
                // Updated before the callback runs. response.body() below returns this same bean
                // object.
                lastResponse = bean.responseData;
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<StarBean> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    public interface HoroscopeService {
        /**
         * The request is a POST, but every value travels in the query string and there is no
         * request body. The headers fix the User-Agent and Host sent on each call.
         */
        @Headers({"User-Agent:showapi-sdk-java", "Host:route.showapi.com"})
        @POST("872-1")
        Call<StarBean> queryHoroscope(
                @Query("showapi_appid") String showapi_appid,
                @Query("star") String star,
                @Query("needTomorrow") String needTomorrow,
                @Query("needWeek") String needWeek,
                @Query("needMonth") String needMonth,
                @Query("needYear") String needYear,
                @Query("showapi_sign") String showapi_sign
        );
    }
}
