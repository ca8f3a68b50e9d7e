package app.net;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builders for okhttp request bodies.
 */
public final class RequestBodies {

    /**
     * Creates a simple text body for an HTTP request.
     * @param text Body content
     * @return a text/plain request body
     */
    public static RequestBody createTextBody(final String text) {

        // With no charset in the media type, okhttp encodes the text as UTF-8 and adds
        // charset=utf-8.
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }
}
