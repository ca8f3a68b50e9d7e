/*
 * Receives the completion of an asynchronous upload and relays it to a ResultCallback. attach
 * handles failure: it logs whichever client or service exception is present and then always calls
 * requestFailed. detach handles success: it logs the ETag and request id, asks the provider's
 * storage client for a presigned public URL of the uploaded object, and passes that URL to
 * requestResult.
 */
package oss.upload;

import android.util.Log;

import java.util.Objects;

import binding.Binder;

import model.BaseRequest;
import model.BaseResult;
import model.UploadRequest;
import model.UploadResult;

import storage.StorageClient;
import storage.StorageClientException;
import storage.StorageServiceException;

public final class OssUploadListener implements Binder {


    public final UploadClientProvider client;

    public final UploadClientProvider.ResultCallback callback;

    public OssUploadListener(UploadClientProvider client, UploadClientProvider.ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    /**
     * Either exception may be null. Failures are logged, and the callback is told.
     */
    @Override
    public final void attach(BaseRequest request, StorageClientException clientException,
                             StorageServiceException serviceException) {
        // A null callback fails here, before anything is logged.
        Objects.requireNonNull(callback);
        if (clientException != null) {
            clientException.printStackTrace();
        }

        if (serviceException != null) {
            Log.e("ErrorCode", serviceException.errorCode);
            Log.e("RequestId", serviceException.requestId);
            Log.e("HostId", serviceException.hostId);
            Log.e("RawMessage", serviceException.rawMessage);
        }
        callback.requestFailed();
    }

    @Override
    public final void detach(BaseRequest request, BaseResult result) {
        try {
            UploadRequest uploadRequest = (UploadRequest) request;
            UploadResult uploadResult = (UploadResult) result;
            Log.d("PutObject", "UploadSuccess");
            Log.d("ETag", uploadResult.eTag);
            Log.d("RequestId", uploadResult.requestId);
            // getClient builds the client on first use if it does not exist yet; if presigning
            // throws, the catch below turns that into requestFailed instead of a result.
            String url = ((StorageClient) client.getClient()).presignPublicUrl(uploadRequest.bucketName, uploadRequest.objectKey);
            callback.requestResult(url);
        } catch (StorageClientException e) {
            Objects.requireNonNull(callback);
            e.printStackTrace();
            callback.requestFailed();
        }
    }
}
