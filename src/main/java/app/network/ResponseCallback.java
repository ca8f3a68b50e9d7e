/*
 * Base for okhttp response handlers: parseResponse turns a Response into a result, with the
 * attempt number passed along, and onSuccess or onFailure get the outcome. EMPTY ignores both and
 * parses to null.
 */
package app.network;

import okhttp3.Response;

public abstract class ResponseCallback<T> {

    public static ResponseCallback EMPTY = new ResponseCallback() {
        @Override
        public final void onSuccess(Object object) {
            // NOOP;
        }

        @Override
        public final void onFailure(Exception exception) {
            // NOOP;
        }

        @Override
        public final Object parseResponse(Response response, int attempt) throws Exception {
            return null;
        }
    };

    public abstract void onSuccess(Object result);

    public abstract void onFailure(Exception e);

    public abstract T parseResponse(Response response, int attempt) throws Exception;

}
