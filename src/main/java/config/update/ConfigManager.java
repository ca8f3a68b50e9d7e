/*
 * Keeps config JSON files up to date and reads them back. For each listed file, ConfigParseTask
 * calls verifyLocalFile or checkFileVersion. These compare the local copy (a download in the
 * config directory or a bundled asset) with the server's MD5 or version, then either post a
 * ZodiacUtil event or call downloadFile, whose DownloadCallback stores the result. loadModel reads
 * a file, preferring a version-tagged download and falling back to assets. Names containing a
 * blocked keyword use separate private directories and are read through decryption.
 */
package config.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import app.util.ZodiacUtil;

import org.greenrobot.eventbus.EventBus;

import http.RequestBuilder;

import ioutil.IOUtils;

import log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigManager {

    public static ConfigManager instance;

    /**
     * Used by every instance method for directories, assets and preferences, so it must be set
     * before any of them runs.
     */
    public Context context;

    /**
     * Prefix for relative file URLs in downloadFile: a path starting with "/" is appended
     * directly, and any other path gets a "/" in between.
     */
    public String baseUrl;
    /**
     * Sent as the appUUID and bundleId request parameters on each download, but only when
     * non-empty.
     */
    public String appUuid;
    public String bundleId;

    /**
     * In-memory store of config entries; entries are removed by name through clearCache and by
     * ConfigParseTask on reset.
     */
    public ConfigCache cache = new ConfigCache();

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer one from each creating an instance.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Removes the entry for the given name and posts a ZodiacUtil event, so subscribers learn that
     * the entry was dropped.
     */
    public static void clearCache(ConfigManager manager, String json) {
        // 清除缓存，从新加载
        manager.cache.remove(json);
        EventBus.getDefault().post(new ZodiacUtil());
    }

    /**
     * Returns a config_cache directory, creating it if missing. With encrypt set it sits in an
     * app-private dir: private_dir when cacheDir is true (where downloads land), otherwise
     * encrypt_dir (where EncryptTask writes and readers look). Without encrypt, cacheDir has no
     * effect, so for a plain file the download and read paths are the same and a download replaces
     * the file in place.
     */
    public static String getConfigDir(Context context, boolean cacheDir, boolean encrypt) {
        if (encrypt) {
            if (cacheDir) {
                File file = context.getDir("private_dir", Context.MODE_PRIVATE);
                File cache = new File(file, "config_cache");
                if (!cache.exists()) {
                    cache.mkdirs();
                }
                return cache.getAbsolutePath();
            }
            File dir = context.getDir("encrypt_dir", Context.MODE_PRIVATE);
            File cache = new File(dir, "config_cache");
            if (!cache.exists()) {
                cache.mkdirs();
            }
            return cache.getAbsolutePath();
        } else {
            // 普通目录
            String rootDir;
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File externalCacheDir = context.getExternalCacheDir();
                // Falls back to internal cache when there is no external cache dir, or when it is
                // missing and cannot be created.
                if (externalCacheDir == null || (!externalCacheDir.exists()
                        && !externalCacheDir.mkdirs())) {
                    rootDir = context.getCacheDir().getAbsolutePath();
                } else {
                    rootDir = externalCacheDir.getAbsolutePath();
                }
            } else {
                rootDir = context.getCacheDir().getAbsolutePath();
            }
            File dir = new File(rootDir, "config_cache");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.getAbsolutePath();
        }
    }

    /**
     * Appends .json unless it is already there: "rules" becomes "rules.json", and "rules.json"
     * stays as it is.
     */
    public static String toJsonFileName(String fileName) {
        return fileName.endsWith(".json") ? fileName : (fileName + ".json");
    }

    /**
     * Returns the downloaded file's absolute path if it exists in the read directory, otherwise an
     * android_asset URL if an asset of that name opens, otherwise null. Callers tell the two apart
     * by the "file:" prefix.
     */
    public static String resolveFileUrl(Context context, String fileName) {
        String jsonFileName = toJsonFileName(fileName);
        String configDir =
                getConfigDir(context, false, KeywordFilter.containsBlockedKeyword(fileName));
        String filePath = new StringBuilder(configDir).append(File.separator).append(jsonFileName).toString();
        if (FileUtils.fileExists(filePath)) {
            return filePath;
        } else {
            try {
                // Opening the asset serves only as an existence test; the stream is closed at once.
                context.getResources().getAssets().open(jsonFileName).close();
                return "file:///android_asset/" + jsonFileName;
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Loads a config as JSON. A downloaded file is used only if its stored version tag is equal to
     * or newer than the app's versionName; otherwise the bundled asset is read. If the result has
     * a "body" field, that inner object is returned, and null is returned when nothing can be
     * read.
     */
    public static JSONObject loadModel(Context context, String fileName) {
        String jsonFileName = toJsonFileName(fileName);
        String configDir =
                getConfigDir(context, false, KeywordFilter.containsBlockedKeyword(fileName));
        JSONObject object = null;
        String filePath = new StringBuilder(configDir).append(File.separator).append(jsonFileName).toString();
        boolean fileExists = FileUtils.fileExists(filePath);
        if (fileExists) {
            // 尝试使用原始下载加密好的文本
            if (!KeywordFilter.containsBlockedKeyword(jsonFileName)) {
                object = FileUtils.readJsonFile(filePath);
            } else {
                object = FileUtils.readEncryptedJsonFile(filePath);
            }
        }
        if (object != null) {
            LogUtils.v("g[newModel] " + configDir + "/" + jsonFileName + " @\n" + object);

            boolean ignore = false;
            // The tag is read from preferences under "<name>.json-v"; without a tag the download
            // is ignored.
            String version = (String) PrefsStore.get(context, jsonFileName + "-v");
            if (TextUtils.isEmpty(version)) {
                LogUtils.w("#" + "g" + "# not find version, ignore the download file!");
                ignore = true;
            } else {
                PackageManager pm = context.getPackageManager();
                try {
                    // Example: tag "2.1.0" against app "2.0.9" is newer at the second part (1 >
                    // 0), so the file is kept; tag "2.0" against app "2.0.1" ties on the shared
                    // parts and loses on length, so it is ignored.
                    String currentVersion = pm.getPackageInfo(context.getPackageName(), 0).versionName;
                    if (FileUtils.isVersionNewer(version, currentVersion, true)) {
                        LogUtils.w("#" + "g" + "# find version@" + version);
                    } else {
                        ignore = true;
                        LogUtils.w("#" + "g" + "# find version@" + version
                                + " too old, ignore the download file!");
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (ignore) {
                // 忽略下载文件，使用assets里的加密好的文本
                object = null;
            }
        }
        // Reached when there was no download, it failed to parse, or it was ignored; any asset
        // read error leaves object null.
        if (object == null) {
                try {
                    if (!KeywordFilter.containsBlockedKeyword(jsonFileName)) {
                        InputStream stream = context.getAssets().open(jsonFileName);
                        String jsonStr = FileUtils.readStreamText(stream);
                        object = new JSONObject(jsonStr);
                    } else {
                        object = FileUtils
                                .readEncryptedJson(context.getAssets().open(jsonFileName));
                    }
                } catch (Exception e) {
                    LogUtils.d(e.toString());

                }
                LogUtils.v("g[newModel] assets @\n" + object);
        }
        if (object != null) {
            // A "body" that is not an object makes the whole result null rather than returning the
            // wrapper.
            if (object.has("body")) {
                try {
                    object = object.getJSONObject("body");
                } catch (JSONException e) {
                    object = null;
                }
            }
        }
        return object;
    }

    /**
     * Compares the local copy's MD5 with md5Remote, downloading on a mismatch and posting a
     * ZodiacUtil event on a match. The local hash comes from hashing the asset, hashing a plain
     * downloaded file, or, for blocked-keyword names, the value saved in preferences under the
     * local file's name, because the stored copy was rewritten by EncryptTask rather than kept as
     * downloaded.
     */
    public void verifyLocalFile(String json, String md5Remote, String url, String version) {
        String fileUrlForRead = resolveFileUrl(context, json);
        String md5Local = "";
        // No local copy, or a stream that cannot be opened, falls through to an unconditional
        // download.
        if (!TextUtils.isEmpty(fileUrlForRead)) {
            InputStream stream = null;
            boolean assets = false;
            if (fileUrlForRead.startsWith("file:")) {
                try {
                    // For an asset, the asset is opened again by its .json name instead of through
                    // the URL.
                    stream = context.getAssets().open(toJsonFileName(json));
                } catch (Exception e) {
                    stream = null;
                }
                assets = true;
            } else {
                try {
                    stream = new FileInputStream(fileUrlForRead);
                } catch (Exception ignored) {
                }
            }
            if (stream != null) {
                if (assets) {
                    try {
                        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                        // The 10240 * 1024 byte buffer is 10 MiB, allocated on every call.
                        byte[] buffer = new byte[10240 * 1024];
                        int len = 0;
                        while ((len = stream.read(buffer)) > 0) {
                            // 该对象通过使用 update()方法处理数据
                            messageDigest.update(buffer, 0, len);
                        }
                        // BigInteger(1, digest) reads the 16 bytes as a positive number, but
                        // toString(16) drops leading zeros, so the loop pads back to 32 hex
                        // digits: a digest starting with byte 0x0a prints as "a..." and becomes
                        // "0a...".
                        BigInteger bi = new BigInteger(1, messageDigest.digest());
                        md5Local = bi.toString(16);
                        while (md5Local.length() < 32) {
                            md5Local = "0" + md5Local;
                        }
                    } catch (NoSuchAlgorithmException | IOException ignored) {
                    } finally {
                        IOUtils.close(stream);
                    }
                } else {
                    File localFile = new File(fileUrlForRead);
                    if (!KeywordFilter.containsBlockedKeyword(json)) {
                        md5Local = FileUtils.computeFileMd5(localFile);
                    } else if (localFile.exists()) {
                        // The stored-copy check matters here because the hash comes from
                        // preferences, not from the file itself.
                        md5Local = (String) PrefsStore.get(context, localFile.getName());
                    }
                }
                LogUtils.i("Local MD5:" + md5Local + ", Server MD5:" + md5Remote);
                // Local hex is lowercase, so an uppercase server hash never matches and always
                // triggers a download.
                if (!md5Remote.equals(md5Local)) {
                    downloadFile(json, url, version);
                } else {
                    EventBus.getDefault().post(new ZodiacUtil());
                }
                IOUtils.close(stream);
                return;
            }
        }
        downloadFile(json, url, version);
    }

    /**
     * Reads the local copy (asset or download, decrypted for blocked-keyword names) and compares
     * its "version" field with serverVersion. A strictly newer server version downloads the file;
     * otherwise a ZodiacUtil event is posted. Any failure to read the file or its version leaves
     * ok false and downloads the file.
     */
    public void checkFileVersion(String fileName, String serverVersion, String fileUrl,
                                  String requestVersion) {
        String fileUrlForRead = resolveFileUrl(context, fileName);
        LogUtils.i("g[checkFileWithVersion]" + fileName + "[" + serverVersion + "]");
        boolean ok = false;
        if (!TextUtils.isEmpty(fileUrlForRead)) {
            JSONObject object = null;
            if (fileUrlForRead.startsWith("file:")) {
                try {
                    InputStream stream =
                            context.getAssets().open(toJsonFileName(fileName));
                    if (KeywordFilter.containsBlockedKeyword(fileName)) {
                        object = FileUtils.readEncryptedJson(stream);
                    } else {
                        try {
                            String jsonStr = FileUtils.readStreamText(stream);
                            if (!TextUtils.isEmpty(jsonStr)) {
                                object = new JSONObject(jsonStr);
                            }
                        } catch (Exception ex) {
                            object = null;
                        } finally {
                            IOUtils.close(stream);
                        }
                    }
                } catch (IOException e) {
                    object = null;
                }
            } else {
                if (KeywordFilter.containsBlockedKeyword(fileName)) {
                    object = FileUtils.readEncryptedJsonFile(fileUrlForRead);
                } else {
                    object = FileUtils.readJsonFile(fileUrlForRead);
                }
            }
            if (object != null) {
                try {
                    String oldV = object.getString("version");
                    LogUtils.d("g[O]" + oldV + " [N]" + serverVersion);
                    // Strict comparison: server "1.3" against local "1.2" downloads, while "1.2"
                    // against "1.2" only posts the event.
                    if (FileUtils.isVersionNewer(serverVersion, oldV, false)) {
                        downloadFile(fileName, fileUrl, requestVersion);
                    } else {
                        EventBus.getDefault().post(new ZodiacUtil());
                    }
                    ok = true;
                } catch (Exception ex) {
                    // ignore
                }
            }
        }
        if (!ok) {
            downloadFile(fileName, fileUrl, requestVersion);
        }
    }

    /**
     * Resolves a relative fileUrl against baseUrl, picks the save directory and enqueues the
     * request, whose callback stores the version tag and finishes the file. For example, with
     * baseUrl B, "cfg/a.json" and "/cfg/a.json" both become "B/cfg/a.json". An empty URL returns
     * without posting any event.
     */
    public void downloadFile(String fileName, String fileUrl, String version) {
        if (TextUtils.isEmpty(fileUrl)) return;
        // The saved name gets .json only when the URL ends with it: fileName "rules" with a URL
        // ending "rules.json" saves as "rules.json", and with a URL ending "rules" saves as
        // "rules".
        String fileName2 =
                (fileUrl.endsWith(".json") ? (fileName + ".json") : fileName);
        if (!fileUrl.startsWith("http")) {
            if (fileUrl.startsWith("/")) {
                fileUrl = baseUrl + fileUrl;
            } else {
                fileUrl = baseUrl + "/" + fileUrl;
            }
        }
        // Blocked-keyword downloads land in private_dir, from which EncryptTask later rewrites
        // them into the read directory.
        String saveDir = getConfigDir(context, true, KeywordFilter.containsBlockedKeyword(fileName));
        // Names that resolve outside saveDir, such as ones containing "../", skip the request and
        // post no event.
        if (!isInsideDir(saveDir, fileName2)) return;
        LogUtils.d("下载目录:" + saveDir);
        boolean needsDecrypt = KeywordFilter.containsBlockedKeyword(fileName);
        RequestBuilder builder = new RequestBuilder();
        builder.url = fileUrl;
        if (!TextUtils.isEmpty(bundleId)) {
            builder.addParam("bundleId", bundleId);
        }
        if (!TextUtils.isEmpty(appUuid)) {
            builder.addParam("appUUID", appUuid);
        }
        builder.build().enqueue(new DownloadCallback(this, saveDir,
                fileName2, fileUrl, fileName2, version, saveDir, needsDecrypt));
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The separator suffix stops
     * a sibling like "config_cache2" from counting as inside "config_cache", and the directory
     * itself does not count as inside.
     */
    private static boolean isInsideDir(String dir, String name) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
