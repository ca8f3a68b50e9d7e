/*
 * Builds GET URLs from a base address and query parameters and runs them asynchronously through
 * the shared client. Every result or error comes back through HttpClientManager's main-thread
 * executor. Callers set url, chain addParam, call build, then enqueue with a ResponseCallback.
 */
package http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.network.ResponseCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A GET request to url with params in the query. build() gives the call; its callback parses the
 * response off the main thread and gets the outcome on the main thread.
 */
public final class RequestBuilder {
    public String url;
    public final Map<String, String> params = new LinkedHashMap<>();

    public RequestBuilder addParam(String key, String value) {
        // A repeated key replaces the earlier value but keeps its first position, since
        // LinkedHashMap keeps insertion order.
        params.put(key, value);
        return this;
    }

    public RequestCall build() {
        // url must hold a valid http or https URL, or HttpUrl.get throws IllegalArgumentException.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // addQueryParameter percent-encodes key and value, so raw text can be passed in.
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new RequestCall(new Request.Builder().url(urlBuilder.build()).get().build());
    }

    public static final class RequestCall {
        public final Request request;

        public RequestCall(Request request) {
            this.request = request;
        }

        public void enqueue(final ResponseCallback callback) {
            final HttpClientManager manager = HttpClientManager.getInstance();
            manager.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    manager.platform.executor().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // Non-2xx codes become an IOException so they take the same failure path
                        // as parse errors; for example, a 404 reaches onFailure as "HTTP 404".
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // Parsing runs here on OkHttp's worker thread, and only the finished
                        // result is handed to the main thread.
                        final Object result = callback.parseResponse(response, 0);
                        manager.platform.executor().execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                            }
                        });
                    } catch (final Exception e) {
                        manager.platform.executor().execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(e);
                            }
                        });
                    }
                }
            });
        }
    }
}
