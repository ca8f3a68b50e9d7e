/*
 * OkHttp callback that collects the trans text of every returned sentence into one string for a
 * TranslateListener. An HTML reply reports "" and a response with no body reports nothing. Network
 * failures are ignored, so on failure the listener is never called and a caller waiting for a
 * result gets none.
 */
package com.dorridex.horoscope.trans;

import androidx.concurrent.futures.c_2;

import com.dorridex.horoscope.trans.Translator.TranslateListener;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import log.LogUtils;

public final class SentenceCallback implements Callback {
    public final TranslateListener listener;

    @Override
    public final void onFailure(Call call, IOException iOException) {
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        if (body != null) {
            // The body can be read only once, so the logged text is the same text that is parsed
            // below.
            String string = body.string();
            LogUtils.logResponse(string);
            if (string.startsWith("<!DOCTYPE")) {
                if (this.listener != null) {
                    this.listener.onResult("");
                }
                return;
            }
            TranslateResponse translateResponse = (TranslateResponse) c_2.b(string, TranslateResponse.class);
            StringBuilder stringBuilder = new StringBuilder();
            // A reply without sentences is reported as "" too.
            if (translateResponse.getSentences() == null) {
                if (this.listener != null) {
                    this.listener.onResult("");
                }
                return;
            }
            // Sentences are joined in list order with no separator added.
            Iterator it = translateResponse.getSentences().iterator();
            while (it.hasNext()) {
                stringBuilder.append(((TranslateResponse.Sentence) it.next()).getTrans());
            }
            // A null listener drops the result, though the body has still been read and logged.
            if (this.listener != null) {
                this.listener.onResult(stringBuilder.toString());
            }
        }
    }

    public SentenceCallback(TranslateListener translateListener) {
        this.listener = translateListener;
    }
}
