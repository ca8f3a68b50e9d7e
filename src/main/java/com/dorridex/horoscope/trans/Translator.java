/*
 * Builds translate-service GET URLs and sends them with OkHttp. Results reach TranslateListener on
 * OkHttp's thread, except cache hits, which answer on the caller's thread. The shared instance is
 * created at class load, and its constructor sets the static useGlobalHost, which picks the
 * default host for every URL. translateWithCache goes from English to Arabic and keeps results in
 * a concurrent map, translateToDeviceLanguage auto-detects the source and targets the device
 * language, and translateToTraditionalChinese goes from zh to zh_TW.
 */
package com.dorridex.horoscope.trans;

import config.source.ChainedSource;
import android.support.v4.media.a_2;
import android.support.v4.media.f_2;
import android.support.v4.media.g_2;
import android.net.Uri;
import android.text.TextUtils;

import androidx.concurrent.futures.c_2;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads2.HoroscopeApp;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import log.LogUtils;

public final class Translator {
    /**
     * Maps source text to its Arabic translation; it is concurrent because OkHttp response threads
     * write entries while callers read them.
     */
    public Map<String, String> cache = new ConcurrentHashMap<>();
    public static Translator instance = new Translator();
    /**
     * 1 selects the google.com default host and 0 the google.cn one; because the field is static,
     * the last Translator constructed decides it for every instance.
     */
    public static int useGlobalHost;

    /**
     * Parameter order is text, source language, target language, and the text is appended to the
     * query URL-encoded.
     */
    public final String buildTranslateUrl(String text, String sourceLanguage, String targetLanguage) {
        StringBuilder sb = new StringBuilder();
        // The host is looked up under "translate.url", with the useGlobalHost choice given as the
        // default value, and the source language fills sl before the tl parameter.
        f_2.e(sb, ChainedSource.setting("translate.url", useGlobalHost == 1 ? "https://translate.google.com/" : "https://translate.google.cn/"), "translate_a/single?client=gtx&dt=t&dj=1&ie=UTF-8&sl=", sourceLanguage, "&tl=");
        return a_2.b(sb, targetLanguage, "&q=", Uri.encode(text));
    }

    // Chinese locales and local builds use the google.cn host.
    public Translator() {
        // Runs when the static instance is created, so HoroscopeApp.instance must be set before
        // this class is first used; localEnvironment then overrides the locale choice.
        if (Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
            useGlobalHost = 0;
        } else {
            useGlobalHost = 1;
        }
        if (HoroscopeApp.instance.localEnvironment) {
            useGlobalHost = 0;
        }
    }

    public final boolean isArabicLocale() {
        return "ar".equals(Locale.getDefault().getLanguage());
    }

    public final boolean isSimplifiedChinese() {
        // True only for zh with country CN; zh with any other country, or none, counts as outside
        // the mainland in the next method.
        return "zh".equals(Locale.getDefault().getLanguage()) && "CN".equals(Locale.getDefault().getCountry());
    }

    public final boolean isChineseOutsideMainland() {
        // True for zh_TW, zh_HK and also zh with an empty country.
        return "zh".equals(Locale.getDefault().getLanguage()) && !"CN".equals(Locale.getDefault().getCountry());
    }

    public final void translateToTraditionalChinese(String text, TranslateListener translateListener) {
        // A new OkHttpClient is made per call, and the FallbackCallback reports "" when the
        // network call fails.
        OkHttpClient okHttpClient = new OkHttpClient();
        FallbackCallback fallbackCallback = new FallbackCallback(translateListener);
        okHttpClient.newCall(new Request.Builder().url(buildTranslateUrl(text, "zh", "zh_TW")).get().build()).enqueue(fallbackCallback);
    }

    public final void translateWithCache(final String text, final TranslateListener translateListener) {
        // Empty or null text returns without calling the listener.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Forward cache hit: the stored translation is returned at once on the caller's thread, so
        // translateListener must be non-null on this path.
        if (this.cache.get(text) != null) {
            translateListener.onResult(this.cache.get(text));
            return;
        }
        // Reverse check: text that equals a stored translation is treated as already Arabic and
        // returned unchanged, with no request. For example, with "cat" -> X stored, asking for X
        // returns X.
        for (String source : this.cache.keySet()) {
            String translation = this.cache.get(source);
            if (text.equals(translation)) {
                translateListener.onResult(translation);
                return;
            }
        }
        // English is always the source and Arabic the target, whatever the device locale is.
        new OkHttpClient().newCall(new Request.Builder().url(buildTranslateUrl(text, "en", "ar")).get().build()).enqueue(new Callback() {
            @Override
            public final void onFailure(Call call, IOException iOException) {
                // Failures report "" and are not cached, so a later call sends the request again.
                if (translateListener != null) {
                    translateListener.onResult("");
                }
            }

            @Override
            public final void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (body != null) {
                    TranslateResponse translateResponse;
                    String string = body.string();
                    LogUtils.logResponse(string);
                    // An HTML reply reports "" and is not cached.
                    if (!string.startsWith("<!DOCTYPE")) {
                        translateResponse = (TranslateResponse) c_2.b(string, TranslateResponse.class);
                        StringBuilder stringBuilder = new StringBuilder();
                        if (translateResponse.getSentences() == null) {
                            if (translateListener != null) {
                                translateListener.onResult("");
                            }
                            return;
                        }
                        Iterator it = translateResponse.getSentences().iterator();
                        while (it.hasNext()) {
                            stringBuilder.append(((TranslateResponse.Sentence) it.next()).getTrans());
                        }
                        if (translateListener != null) {
                            // A result is cached only when a listener is present and sentences
                            // exist, so a reply without sentences is requested again next time.
                            cache.put(text, stringBuilder.toString());
                            translateListener.onResult(stringBuilder.toString());
                        }
                    } else if (translateListener != null) {
                        translateListener.onResult("");
                    }
                }
            }
        });
    }

    public final void translateToDeviceLanguage(String text, TranslateListener translateListener) {
        OkHttpClient okHttpClient = new OkHttpClient();
        SentenceCallback sentenceCallback = new SentenceCallback(translateListener);
        Request.Builder builder = new Request.Builder();
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // Target choice: Chinese with country TW or CN keeps that region, Chinese with another
        // country targets TW, Chinese with no country stays plain zh, Arabic stays ar, and every
        // other language targets en.
        if ("zh".equals(language)) {
            if (!TextUtils.isEmpty(country)) {
                if ("TW".equals(country) || "CN".equals(country)) {
                    language = g_2.a(language, "_", country);
                } else {
                    language = g_2.a(language, "_", "TW");
                }
            }
        } else if (!"ar".equals(language)) {
            language = "en";
        }
        language = androidx.appcompat.view.a_2.a("&tl=", language);
        StringBuilder sb = new StringBuilder();
        // sl=auto lets the service detect the source language; the tl parameter follows it, and
        // the encoded text comes after &q=.
        f_2.e(sb, ChainedSource.setting("translate.url", useGlobalHost == 1 ? "https://translate.google.com/" : "https://translate.google.cn/"), "translate_a/single?client=gtx&dt=t&dj=1&ie=UTF-8&sl=auto", language, "&q=");
        // The text is appended to the URL URL-encoded.
        okHttpClient.newCall(builder.url(sb.append(Uri.encode(text)).toString()).get().build()).enqueue(sentenceCallback);
    }

    public static interface TranslateListener {
        /**
         * Receives the translated text, or "" on the failures that are reported; network results
         * arrive on an OkHttp background thread, so UI work must be posted to the main thread.
         */
        void onResult(String result);
    }
}
