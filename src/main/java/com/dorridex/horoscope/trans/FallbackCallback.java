/*
 * OkHttp callback that turns a translate reply into one string for a TranslateListener. A network
 * failure, an HTML page or a reply without sentences each report "" to the listener. A JSON reply
 * reports the trans text of its sentences joined in order. A response with no body calls nothing,
 * and a null listener drops every result.
 */
package com.dorridex.horoscope.trans;

import com.dorridex.horoscope.trans.Translator.TranslateListener;

import java.io.IOException;
import java.util.Iterator;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import log.LogUtils;

public final class FallbackCallback implements Callback {
    public final TranslateListener listener;

    @Override
    public final void onFailure(Call call, IOException iOException) {
        if (this.listener != null) {
            this.listener.onResult("");
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        if (body != null) {
            // string() consumes the body, so the text is kept in a local for both logging and
            // parsing.
            String string = body.string();
            LogUtils.logRawResponse(string);
            // An HTML page in place of JSON, or a reply without sentences, is reported as "".
            if (string.startsWith("<!DOCTYPE")) {
                if (this.listener != null) {
                    this.listener.onResult("");
                }
                return;
            }
            // Gson builds the TranslateResponse from the JSON text.
            TranslateResponse translateResponse = new Gson().fromJson(string, TranslateResponse.class);
            StringBuilder stringBuilder = new StringBuilder();
            if (translateResponse.getSentences() == null) {
                if (this.listener != null) {
                    this.listener.onResult("");
                }
                return;
            }
            // Pieces are joined with no separator: sentences "Hello. " and "World" give "Hello.
            // World".
            Iterator it = translateResponse.getSentences().iterator();
            while (it.hasNext()) {
                stringBuilder.append(((TranslateResponse.Sentence) it.next()).getTrans());
            }
            if (this.listener != null) {
                this.listener.onResult(stringBuilder.toString());
            }
        }
    }

    public FallbackCallback(TranslateListener translateListener) {
        this.listener = translateListener;
    }
}
