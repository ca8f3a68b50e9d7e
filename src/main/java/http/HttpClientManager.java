/*
 * Lazily created singleton that holds one OkHttpClient and a Platform, which hands Runnables to
 * the main thread.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

/**
 * The shared OkHttp client of RequestBuilder calls, and platform, whose executor runs callbacks on
 * the main thread.
 */
public final class HttpClientManager {
    public static HttpClientManager instance;
    public final OkHttpClient client = new OkHttpClient();
    public final Platform platform = new Platform();

    public static HttpClientManager getInstance() {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                // The inner check runs under the class lock, so two threads that both saw null
                // cannot create two managers.
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }

    public static final class Platform {
        public final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Each call makes a new Executor, but all of them post to the one main-looper handler, so
         * commands run in the order they were posted.
         */
        public Executor executor() {
            return new Executor() {
                @Override
                public void execute(Runnable command) {
                    handler.post(command);
                }
            };
        }
    }
}
