/*
 * Looks up a key in a wrapped Map and returns the value's toString form, or null when the map is
 * null, the key is absent or it maps to null.
 */
package config.source;

import java.util.Map;

public final class MapSource implements ValueSource {

    public Map map;

    public MapSource(Map map) {
        this.map = map;
    }

    @Override
    public final String lookup(String key) {
        if (map != null) {
            Object value = map.get(key);
            if (value != null) {
                return value.toString();
            }
        }

        return null;
    }
}
