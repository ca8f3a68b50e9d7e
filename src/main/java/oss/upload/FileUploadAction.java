/*
 * Uploads a given File to object storage under a key built from a stored per-device id, the
 * current time and the file's lowercased extension. The consumer's owner must be an
 * ActivityHolder: its activity supplies the shared preferences that hold the device id, and it
 * backs the BeautyResultListener that receives the outcome. The request is sent asynchronously
 * through the singleton UploadClientProvider's client, and an OssUploadListener reports either the
 * URL or a failure to that listener.
 */
package oss.upload;

import io.reactivex.functions.Consumer;

import ui.face.ActivityHolder;
import ui.face.BeautyResultListener;

import log.LogUtils;

import model.RequestMetadata;
import model.UploadRequest;

import storage.Storage;
import storage.StorageClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

public final class FileUploadAction implements Consumer {

    public final UploadClientProvider.UploadOwner owner;

    public FileUploadAction(UploadClientProvider.UploadOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object object) throws Exception {
        File file = (File) object;
        // The owner must be an ActivityHolder; any other type throws ClassCastException here.
        ActivityHolder activityHolder = (ActivityHolder) this.owner;

        Objects.requireNonNull(activityHolder);

        String filePath = file.getPath();

        String fileName = file.getName();

        int dotIndex = fileName.lastIndexOf(".");

        String extension;

        // A name with no dot gets no extension, while "file." gives dotIndex 4 and an empty
        // extension, so its key ends in a bare dot; for "a.tar.gz" only "gz" is kept.
        if (dotIndex < 0) {

            extension = null;

        } else {

            extension = fileName.substring(dotIndex + 1).toLowerCase();

        }

        SharedPreferences sp =
                activityHolder.activity.getApplication().getSharedPreferences("face", Context.MODE_PRIVATE);
        String deviceId = sp.getString("device_id", "");
        // The id is made once and then reused from preferences, so every upload from this app's
        // data shares the same key prefix; a random UUID with its hyphens removed has 32 hex
        // characters.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "").toLowerCase();
            if (deviceId.length() != 32) {
                throw new RuntimeException("");
            }
            sp.edit().putString("device_id", deviceId).apply();
        }
        // The key has the form <deviceId>_<epoch millis>.<ext> (no .<ext> for a name without a dot),
        // for example "3f2a…9c_1700000000000.jpg".
        String objectKey = deviceId + "_" + System.currentTimeMillis() + (extension == null ? "" : "." + extension);

        LogUtils.log(deviceId);
        LogUtils.log("长度:" + deviceId.length());

        UploadClientProvider provider = UploadClientProvider.getInstance();
        BeautyResultListener resultListener = new BeautyResultListener(activityHolder);
        Objects.requireNonNull(provider);
        UploadRequest request = new UploadRequest(objectKey, filePath);
        RequestMetadata metadata = new RequestMetadata();
        metadata.headers.put("Content-Type", "application/octet-stream");
        request.metadata = metadata;
        request.callback = new RequestCallbackAdapter(resultListener);
        Storage storage = provider.getClient();
        OssUploadListener uploadListener = new OssUploadListener(provider, resultListener);
        ((StorageClient) storage).putObjectAsync(request, uploadListener);
    }
}
