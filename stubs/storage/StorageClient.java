// Stand-in for the OSS SDK's client (renamed): with no upload server, an upload copies the file into
// <cache dir>/storage/ and its public URL is the file:// URI of that copy.
package storage;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import binding.Binder;
import model.UploadRequest;
import model.UploadResult;
import settings.ClientSettings;

public class StorageClient implements Storage {
    private final File dir;

    public StorageClient(Context context, ClientSettings settings) {
        this.dir = new File(context.getCacheDir(), "storage");
    }

    /**
     * Copies on a worker thread, then reports on the main Looper: detach on success, attach on failure.
     */
    public void putObjectAsync(UploadRequest request, Binder<UploadRequest, UploadResult> callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                dir.mkdirs();
                try (InputStream in = new FileInputStream(request.uploadFilePath);
                     OutputStream out = new FileOutputStream(new File(dir, request.objectKey))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                UploadResult result = new UploadResult();
                result.eTag = "";
                result.requestId = "";
                handler.post(() -> callback.detach(request, result));
            } catch (IOException e) {
                handler.post(() -> callback.attach(request, new StorageClientException(e), null));
            }
        }).start();
    }

    public String presignPublicUrl(String bucketName, String objectKey) throws StorageClientException {
        return Uri.fromFile(new File(dir, objectKey)).toString();
    }
}
