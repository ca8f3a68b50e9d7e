package lookalikeapi;

import android.graphics.Bitmap;
import android.util.Base64;

import com.dorridex.horoscope.looklike.bean.Celebrity;
import com.dorridex.horoscope.looklike.bean.LooklikeRequest;
import com.dorridex.horoscope.looklike.bean.LooklikeResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import config.source.ChainedSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking calls to the look-alike service: face detection and celebrity matching, JSON both
 * ways. Run them off the main thread.
 */
public final class LooklikeApi {
    /**
     * No address of the service is in the code: the setting looklike.url gives it.
     */
    public static String baseUrl = ChainedSource.setting("looklike.url", "https://api.example/looklike/");

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Sends the photo as a Base64 JPEG and returns the answer as is: {"result": {"face_list":
     * [{"gender": {"type"}, "angle": {"roll", "pitch", "yaw"}, "landmark150": {key: {"x", "y"}},
     * "location": {"left", "top", "width", "height"}}]}}.
     */
    public static String detectFace(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        JsonObject body = new JsonObject();
        body.addProperty("image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        body.addProperty("image_type", "BASE64");
        body.addProperty("face_field", "gender,angle,landmark150");
        return post("detect", body.toString());
    }

    /**
     * Sends gender and head angles and returns the matching celebrities, best first.
     */
    public static List<Celebrity> matchCelebrities(LooklikeRequest request) throws IOException {
        String answer = post("match", new Gson().toJson(request));
        return new Gson().fromJson(answer, LooklikeResponse.class).celebrities;
    }

    private static String post(String path, String json) throws IOException {
        Request request = new Request.Builder().url(baseUrl + path).post(RequestBody.create(JSON, json)).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
