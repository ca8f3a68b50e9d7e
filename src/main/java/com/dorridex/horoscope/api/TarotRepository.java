/*
 * Fetches a tarot reading over HTTP with Retrofit, stores the parsed body in the shared singleton,
 * then overwrites three result texts and three card tips with device-language translations.
 * loadTarot builds the Retrofit client on first use, makes sure a persisted user id exists, and
 * enqueues an asynchronous request. On a response it stores the body and starts three independent
 * translation chains. Each chain first writes result[i].infos[0] content, then starts translating
 * card i's tips. Setters read TarotRepository.instance.tarotResponse when they run, so a response
 * stored by a later loadTarot becomes the object they write into.
 */
package com.dorridex.horoscope.api;

import android.text.TextUtils;

import app.tarot.TarotUtils;

import config.source.ChainedSource;

import com.dorridex.horoscope.api.tarot.TarotResponse;
import com.dorridex.horoscope.trans.Translator;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import prefs.PrefsHelper;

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

public final class TarotRepository {

    /**
     * Created once in the static initializer below; every setter reaches the response through this
     * field.
     */
    public static TarotRepository instance;
    /**
     * Built by the first loadTarot and reused by later calls.
     */
    public Retrofit retrofit;
    /**
     * Null until a response arrives, and set to null again when Retrofit gets a non-2xx response,
     * because body() is null then.
     */
    public TarotResponse tarotResponse;

    static {
        instance = new TarotRepository();
    }

    /**
     * Returns at once; the response and translations land later through callbacks. matrixId is
     * sent unchanged as the matrixid query value.
     */
    public final void loadTarot(String matrixId) {
        if (retrofit == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BASIC logs request lines and response status and size, not bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // 30 * 1000 ms gives 30-second connect and read timeouts.
            OkHttpClient okHttpClient = new OkHttpClient
                    .Builder()
                    .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();
            // Retrofit resolves TarotService's relative path against this base URL, which must end
            // in '/'. Converters are tried in order: Scalars handles only String and primitive
            // types, so TarotResponse falls through to Gson.
            retrofit = new Retrofit.Builder()
                    .baseUrl(ChainedSource.setting("tarot.url", "http://tarot.service.example/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        // A new service proxy is made on every call; only the Retrofit instance is cached.
        TarotService tarotService = retrofit.create(TarotService.class);
        // An empty or missing "uid" triggers a new id that is saved, so later calls send the same
        // one.
        String userId = PrefsHelper.getString("uid");
        if (TextUtils.isEmpty(userId)) {
            // A 36-character UUID string loses its four hyphens, leaving 32 hex characters.
            userId = UUID.randomUUID().toString().trim().replaceAll("-", "");
            PrefsHelper.put("uid", userId);
        }
        // All five parameters are Strings, so the order here must match fetchReading: isfullmode
        // "-1", issaverecord "1", isandroid "1".
        Call<TarotResponse> tarotResponseCall = tarotService.fetchReading(
                "-1",
                "1",
                "1",
                userId,
                matrixId);
        // On Android, Retrofit delivers these callbacks on the main thread by default.
        tarotResponseCall.enqueue(new Callback<TarotResponse>() {
            @Override
            public final void onResponse(Call<TarotResponse> call, Response<TarotResponse> response) {
                // Assigned before any translation starts, because each setter reads this field
                // when its result comes back.
                tarotResponse = response.body();
                // The three chains run independently; which one finishes first depends on
                // Translator.
                Translator.instance.translateToDeviceLanguage(TarotUtils.getResult0Content(), new ReadingResponseSetter.FirstResultSetter());
                Translator.instance.translateToDeviceLanguage(TarotUtils.getResult1Content(), new ReadingResponseSetter.SecondResultSetter());
                Translator.instance.translateToDeviceLanguage(TarotUtils.getResult2Content(), new ReadingResponseSetter.ThirdResultSetter());
            }

            // A failed request leaves tarotResponse as it was and starts no translations.
            @Override
            public final void onFailure(Call<TarotResponse> call, Throwable t) {

            }
        });
    }

    public static final class ReadingResponseSetter {

        /**
         * Handles result index 0, then chains to card 0's tips.
         */
        public static final class FirstResultSetter implements Translator.TranslateListener {

            @Override
            public final void onResult(String result) {
                TarotResponse tarotResponse = TarotRepository.instance.tarotResponse;
                if (tarotResponse != null) {
                    // Indexes 0 directly, so the result list needs at least one entry. When infos
                    // is null the content write is skipped.
                    TarotResponse.Result readingResult = tarotResponse.getResult().get(0);
                    if (readingResult.getInfos() != null) {
                        TarotResponse.Result.Body body = readingResult.getInfos().get(0);
                        body.setContent(result);
                    }
                }
                // Runs whether or not the content was written, so the tips translation always
                // starts.
                Translator.instance.translateToDeviceLanguage(TarotUtils.getMatrixCard0Tips(), new FirstCardTipsSetter());
            }

            /**
             * Writes the translated tip onto card 0 when that card is non-null.
             */
            static final class FirstCardTipsSetter implements Translator.TranslateListener {

                @Override
                public final void onResult(String result) {
                    TarotResponse tarotResponse = TarotRepository.instance.tarotResponse;
                    if (tarotResponse != null) {
                        TarotResponse.Matrix matrix = tarotResponse.getMatrix();
                        TarotResponse.Matrix.Card card = matrix.getCards().get(0);
                        if (card != null) {
                            card.setTips(result);
                        }
                    }
                }
            }
        }

        /**
         * Same flow as FirstResultSetter for result index 1 and card 1.
         */
        public static final class SecondResultSetter implements Translator.TranslateListener {

            @Override
            public final void onResult(String result) {
                TarotResponse tarotResponse = TarotRepository.instance.tarotResponse;
                if (tarotResponse != null) {
                    TarotResponse.Result readingResult = tarotResponse.getResult().get(1);
                    if (readingResult.getInfos() != null) {
                        TarotResponse.Result.Body body = readingResult.getInfos().get(0);
                        body.setContent(result);
                    }
                }
                Translator.instance.translateToDeviceLanguage(TarotUtils.getMatrixCard1Tips(), new SecondCardTipsSetter());
            }

            static final class SecondCardTipsSetter implements Translator.TranslateListener {

                @Override
                public final void onResult(String result) {
                    TarotResponse tarotResponse = TarotRepository.instance.tarotResponse;
                    if (tarotResponse != null) {
                        TarotResponse.Matrix matrix = tarotResponse.getMatrix();
                        TarotResponse.Matrix.Card card = matrix.getCards().get(1);
                        if (card != null) {
                            card.setTips(result);
                        }
                    }
                }
            }
        }

        /**
         * Same flow as FirstResultSetter for result index 2 and card 2.
         */
        public static final class ThirdResultSetter implements Translator.TranslateListener {
            @Override
            public final void onResult(String result) {
                TarotResponse tarotResponse = TarotRepository.instance.tarotResponse;
                if (tarotResponse != null) {
                    TarotResponse.Result readingResult = tarotResponse.getResult().get(2);
                    if (readingResult.getInfos() != null) {
                        TarotResponse.Result.Body body = readingResult.getInfos().get(0);
                        body.setContent(result);
                    }
                }
                Translator.instance.translateToDeviceLanguage(TarotUtils.getMatrixCard2Tips(), new ThirdCardTipsSetter());
            }

            /**
             * Writes the translated tip onto card 2 when that card is non-null.
             */
            static final class ThirdCardTipsSetter implements Translator.TranslateListener {

                @Override
                public final void onResult(String result) {
                    TarotResponse tarotResponse = TarotRepository.instance.tarotResponse;
                    if (tarotResponse != null) {
                        TarotResponse.Matrix matrix = tarotResponse.getMatrix();
                        TarotResponse.Matrix.Card card = matrix.getCards().get(2);
                        if (card != null) {
                            card.setTips(result);
                        }
                    }
                }
            }
        }
    }

    public interface TarotService {
        @GET("webapps/tarot/game_data.php")
        Call<TarotResponse> fetchReading(@Query("isfullmode") String fullMode,
                                         @Query("issaverecord") String isSaveRecord,
                                         @Query("isandroid") String isAndroid,
                                         @Query("useridstr") String userId,
                                         @Query("matrixid") String matrixId);
    }

}
