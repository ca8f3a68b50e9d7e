/*
 * Turns the Retrofit result of an upload into a single callback on the listener: the body text
 * goes to onSuccess, while a failed status, an empty body, an unreadable body or a network error
 * goes to onFailure.
 */
package app.network;

import com.dorridex.baselibrary.upload.OnUpLoadListener;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes an upload's reply text, or its failure, to the listener.
 */
public final class UploadCallback implements Callback<ResponseBody> {
    public final OnUpLoadListener listener;

    public UploadCallback(OnUpLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // A non-2xx status or a missing body is reported as its status code, such as "HTTP 404",
        // and the body is not read.
        if (!response.isSuccessful() || body == null) {
            listener.onFailure("HTTP " + response.code());
            return;
        }
        try {
            // Reading the body text can throw IOException; that error's message goes to onFailure
            // in place of a success.
            listener.onSuccess(body.string());
        } catch (IOException e) {
            listener.onFailure(e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The listener gets only the throwable's message, which can be null.
        listener.onFailure(t.getMessage());
    }
}
