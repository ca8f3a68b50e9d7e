package api;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;
import log.LogUtils;

/**
 * Logs each Face++ response as JSON.
 */
public final class FaceResultLogger implements Consumer<Object> {

    @Override
    public void accept(Object result) {
        LogUtils.log(new Gson().toJson(result));
    }
}
