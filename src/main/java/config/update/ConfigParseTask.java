/*
 * Parses the config index JSON off the main thread and drives ConfigManager for each file. It
 * first chooses the file list: a version-specific "files-<v>" list when the index offers one the
 * app qualifies for, otherwise "files". For each entry it skips names that escape the config
 * directory, applies an optional reset, then calls verifyLocalFile when an md5 is given or
 * checkFileVersion when a version is given. Any parse or lookup failure ends the whole loop and is
 * only logged.
 */
package config.update;

import app.util.ZodiacUtil;

import org.greenrobot.eventbus.EventBus;

import log.LogUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigParseTask implements Runnable {

    public final ConfigManager manager;
    public final String json;

    public ConfigParseTask(ConfigManager manager, String json) {
        this.manager = manager;
        this.json = json;
    }

    @Override
    public void run() {
        ConfigManager manager = this.manager;
        String json = this.json;
        JSONArray files = null;
        try {
            JSONObject reqData = new JSONObject(json);
            String[] usableVersions = null;
            if (reqData.has("usableVersions")) {
                JSONArray array = reqData.getJSONArray("usableVersions");
                usableVersions = new String[array.length()];
                for (int i = 0; i < usableVersions.length; i++) {
                    usableVersions[i] = array.getString(i);
                }
            }
            String version = manager.context.getPackageManager()
                    .getPackageInfo(manager.context.getPackageName(), 0).versionName;
            if (usableVersions != null && manager.context != null) {
                String usableVersion = version;
                // Walks backwards from the last entry while each entry is at or above the app
                // version, so the earliest qualifying entry that has a list wins. Example: entries
                // ["1.0","2.0","3.0"] with app "2.0": "3.0" and "2.0" qualify and "1.0" stops the
                // loop, so "files-2.0" is used if present, otherwise "files-3.0".
                for (int j = usableVersions.length - 1; j >= 0; j--) {
                    String v = usableVersions[j];
                    if (!FileUtils.isVersionNewer(v, version, true)) {
                        break;
                    }
                    String filesKey = "files-" + v;
                    if (reqData.has(filesKey)) {
                        files = reqData.getJSONArray(filesKey);
                        usableVersion = v;
                    }
                }
                // The chosen entry becomes the version passed to the managers and stored as each
                // download's tag; since it is at least the app version, loadModel keeps those
                // downloads.
                version = usableVersion;
            }
            if (files == null) {
                // Without a usable versioned list, the plain "files" array is required; if it is
                // absent the call throws and ends the task.
                files = reqData.getJSONArray("files");
            }
            for (int i = 0; i < files.length(); i++) {
                JSONObject file = files.getJSONObject(i);
                String fileName = "";
                if (file.has("fileName")) {
                    fileName = file.getString("fileName");
                }
                String configDir = ConfigManager.getConfigDir(manager.context, false,
                        KeywordFilter.containsBlockedKeyword(fileName));
                // Entries whose name would land outside the read directory are skipped entirely,
                // including their reset and checks.
                if (!isInsideDir(configDir, ConfigManager.toJsonFileName(fileName))) {
                    continue;
                }
                String url = "";
                if (file.has("fileUrl")) {
                    url = file.getString("fileUrl");
                }
                // A true reset deletes the stored file and drops its cache entry, posting one
                // event for that; any entry with a reset field then posts another event, whatever
                // its value.
                if (file.has("reset")) {
                    if (file.getBoolean("reset")) {
                        // 需要重置
                        String jsonName = ConfigManager.toJsonFileName(fileName);
                        String filePath =
                                ConfigManager.getConfigDir(manager.context, false, KeywordFilter.containsBlockedKeyword(fileName))
                                        + "/" + jsonName;
                        File existsFile = new File(filePath);
                        if (existsFile.exists()) {
                            existsFile.delete();
                            manager.cache.remove(fileName);
                            EventBus.getDefault().post(new ZodiacUtil());
                        }
                    }
                    EventBus.getDefault().post(new ZodiacUtil());
                }
                // md5 takes precedence over version; an entry with neither is only subject to
                // reset.
                if (file.has("md5")) {
                    manager.verifyLocalFile(fileName, file.getString("md5"), url, version);
                } else if (file.has("version")) {
                    manager.checkFileVersion(fileName, file.getString("version"), url, version);
                }
            }
        } catch (Exception e) {
            LogUtils.i("g handle " + e.toString());
        }
    }

    /**
     * Same canonical-path containment test as the private copy in ConfigManager.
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
