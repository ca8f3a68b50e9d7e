/*
 * Parses the response by reading its whole body as one string.
 */
package app.network;

import okhttp3.Response;

public abstract class StringCallback extends ResponseCallback {

    @Override
    public final Object parseResponse(Response response, int attempt) throws Exception {
        return response.body().string();
    }
}
