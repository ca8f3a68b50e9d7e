package config.update;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Loaded config models by file name; a changed file's entry is removed so that it loads again.
 */
public final class ConfigCache {
    public final HashMap<String, JSONObject> models = new HashMap<>();

    public void remove(String fileName) {
        models.remove(fileName);
    }
}
