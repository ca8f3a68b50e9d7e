/*
 * Implements Marker for UploadRequest and only keeps the ResultCallback it is given, as a public
 * field.
 */
package oss.upload;

import binding.Marker;

import model.UploadRequest;

public final class RequestCallbackAdapter implements Marker<UploadRequest> {

    public final UploadClientProvider.ResultCallback callback;

    public RequestCallbackAdapter(UploadClientProvider.ResultCallback callback) {
        this.callback = callback;
    }

}
