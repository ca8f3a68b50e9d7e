/*
 * Finishes a config download. On success it records the version tag in preferences, then either
 * hands a blocked-keyword file to EncryptTask on a new thread or clears the cache entry for a
 * plain file, which posts the ZodiacUtil event. On failure it only logs and posts that event.
 */
package config.update;

import android.content.Context;

import app.util.ZodiacUtil;

import app.network.FileDownloadCallback;

import org.greenrobot.eventbus.EventBus;

import log.LogUtils;

import java.io.File;

public final class DownloadCallback extends FileDownloadCallback {

    public final ConfigManager manager;
    public final String url;
    public final String fileName2;
    /**
     * Holds the version that downloadFile passed in, stored as the value of the "-v" tag.
     */
    public final String key;
    public final String saveDir;
    public final boolean needsDecrypt;

    public DownloadCallback(ConfigManager manager, String path, String fileName, String url,
                     String fileName2, String key, String saveDir, boolean needsDecrypt) {
        super(path, fileName);
        this.manager = manager;
        this.url = url;
        this.fileName2 = fileName2;
        this.key = key;
        this.saveDir = saveDir;
        this.needsDecrypt = needsDecrypt;
    }

    @Override
    public void onSuccess(Object data) {
        File file = (File) data;
        LogUtils.d("g#" + key + "# download complete out."
                + saveDir + File.separator + fileName2);
        Context context = manager.context;
        if (context != null) {
            // The tag key is the saved file name plus "-v", such as "rules.json-v", which is the
            // form loadModel reads back.
            String key2 = fileName2 + "-v";
            PrefsStore.put(context, key2, key);
        }
        if (needsDecrypt) {
            // A missing file skips encryption but still posts the event.
            if (file != null && file.exists()) {
                // 在新线程中重新加密下载的文件
                new Thread(new EncryptTask(manager, file, fileName2)).start();
            } else {
                EventBus.getDefault().post(new ZodiacUtil());
            }
        } else {
            ConfigManager.clearCache(manager, fileName2);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        LogUtils.d("g download onError, url:" + url + " cause by:" + exception.toString());
        EventBus.getDefault().post(new ZodiacUtil());
    }
}
