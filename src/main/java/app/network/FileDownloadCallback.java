package app.network;

import http.HttpClientManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Streams the response body into directory/fileName and returns that File as the parsed result.
 */
public abstract class FileDownloadCallback extends ResponseCallback {
    public String directory;    // Path to where the file is to be saved.
    public String fileName;     // Name the file will be saved under

    public FileDownloadCallback(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public final Object parseResponse(Response response, int attempt) throws Exception {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        // The body is copied in chunks of at most 2048 bytes.
        byte[] data = new byte[2048];
        try {
            inputStream = response.body().byteStream();

            // Length reported by the response body
            long contentLength = response.body().contentLength();
            long numberOfExpectedBytes = contentLength;
            long bytesSeen = 0;
            File dir = new File(directory);
            // If the directory cannot be created, the FileOutputStream below throws.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            // An existing file with the same name is overwritten.
            outputStream = new FileOutputStream(file);

            int bytesRead = -1;
            while ((bytesRead = inputStream.read(data)) != -1) {
                bytesSeen += bytesRead;
                outputStream.write(data, 0, bytesRead);

                // Report progress on the callback executor
                HttpClientManager.getInstance().platform.executor().execute(new ProgressRunnable(this, bytesSeen, numberOfExpectedBytes, attempt));
            }
            outputStream.flush();

            return file;
        } finally {
            // Ensure everything is closed and freed
            try {
                response.body().close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
                // We do not care here.
            }
            // Closed in its own try so that a failed input close still closes the file.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                    // We do not care here.
                }
            }
        }
    }
}
