/*
 * Looks up a key in the JVM system properties, returning its value or null when unset.
 */
package config.source;

public final class SystemPropertySource implements ValueSource {
    @Override
    public final String lookup(String key) {
        String property = System.getProperty(key);
        if (property != null) {
            return property;
        }
        return null;
    }
}
