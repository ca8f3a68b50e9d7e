/*
 * Holds one process-wide concurrent map, raw-typed, shared through a static field.
 */
package app.cache.key;

import java.util.concurrent.ConcurrentHashMap;

final public class KeyCache {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
