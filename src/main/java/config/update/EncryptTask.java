/*
 * Moves a downloaded blocked-keyword file into the read directory. It reads the download as text,
 * writes it AES-encrypted into encrypt_dir under the given name, and saves the download's MD5 in
 * preferences for verifyLocalFile. It then deletes the download and clears the cache entry even if
 * an earlier step failed.
 */
package config.update;

import log.LogUtils;

import java.io.File;

public final class EncryptTask implements Runnable {

    public final ConfigManager manager;
    public final File file;
    public final String fileName;

    public EncryptTask(ConfigManager manager, File file, String fileName) {
        this.manager = manager;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            // 读入原来下载加密好的文本
            String contents = FileUtils.readEncryptedText(file.getAbsolutePath());
            String localPath =
                    ConfigManager.getConfigDir(manager.context, false, KeywordFilter.containsBlockedKeyword(file.getName()))
                            + File.separator + fileName;
            LogUtils.i("encrypt Out:" + localPath);
            // 根据新的加密方法重新加密
            FileUtils.writeEncryptedFile(contents, localPath);
            // The hash is taken before the finally block deletes the file.
            String md5 = FileUtils.computeFileMd5(file);
            PrefsStore.put(manager.context, file.getName(), md5);
        } catch (Exception e) {
            // ignore
        } finally {
            // 删除原始下载的加密文件
            file.delete();
            // 清除缓存，从新加置文件
            ConfigManager.clearCache(manager, fileName);
        }
    }
}
