// Stand-in for Glide's RequestBuilder: loads a resource id, file, path, content/file Uri or http(s) URL
// on a worker thread, applies the transformation, and hands the result to a view or target on the main
// Looper. Nothing is cached.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> {
    /** Decoded images are sampled down until the longer side is at most this. */
    private static final int MAX_SIDE = 2048;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final Class<T> resourceClass;
    private Object model;
    private BitmapTransformation transformation;
    private RequestListener<T> listener;

    RequestBuilder(Context context, Class<T> resourceClass) {
        this.context = context;
        this.resourceClass = resourceClass;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * Options are ignored here; Glide applies them to the request.
     */
    public RequestBuilder<T> apply(RequestOptions options) {
        return this;
    }

    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestBuilder<T> transform(BitmapTransformation transformation) {
        this.transformation = transformation;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns nothing and does not cancel an earlier load into the same view, which Glide does.
     */
    public void into(ImageView view) {
        start(resource -> {
            if (resource instanceof Bitmap) {
                view.setImageBitmap((Bitmap) resource);
            } else {
                view.setImageDrawable((Drawable) resource);
            }
        });
    }

    public <Y extends CustomTarget<T>> Y into(Y target) {
        start(target::onResourceReady);
        return target;
    }

    private interface Delivery<T> {
        void deliver(T resource);
    }

    private void start(Delivery<T> delivery) {
        Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                T resource = resourceClass.cast(decode());
                handler.post(() -> {
                    if (listener == null || !listener.onResourceReady(resource)) {
                        delivery.deliver(resource);
                    }
                });
            } catch (Exception e) {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onLoadFailed(e);
                    }
                });
            }
        });
    }

    /**
     * Returns a Bitmap or a Drawable as resourceClass asks. A resource id without a transformation is
     * loaded as a drawable, so vector and XML drawables work too.
     */
    private Object decode() throws IOException {
        if (model instanceof Integer && resourceClass == Drawable.class && transformation == null) {
            return context.getDrawable((Integer) model);
        }
        Bitmap bitmap;
        if (model instanceof Integer) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) model);
        } else {
            byte[] data = readAll(open());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            // Samples by powers of two until the longer side is at most 2048, not to the view's
            // size as Glide does; a 5000-pixel side gives sample 4.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + model);
        }
        if (transformation != null) {
            // Transforms at the bitmap's own size, whereas Glide passes the target's size.
            bitmap = transformation.transform(bitmap, bitmap.getWidth(), bitmap.getHeight());
        }
        if (resourceClass == Bitmap.class) {
            return bitmap;
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private InputStream open() throws IOException {
        if (model instanceof File) {
            return new FileInputStream((File) model);
        }
        if (model instanceof Uri) {
            return context.getContentResolver().openInputStream((Uri) model);
        }
        if (model instanceof String) {
            String text = (String) model;
            if (text.startsWith("http://") || text.startsWith("https://")) {
                return new URL(text).openStream();
            }
            if (text.contains("://")) {
                return context.getContentResolver().openInputStream(Uri.parse(text));
            }
            return new FileInputStream(text);
        }
        throw new IOException("Cannot load " + model);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
