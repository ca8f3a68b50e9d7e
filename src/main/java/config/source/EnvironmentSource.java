/*
 * Looks up a key among the process environment variables, returning the value or null when unset.
 */
package config.source;

public final class EnvironmentSource implements ValueSource {
    @Override
    public final String lookup(String key) {
        String environmentVariable = System.getenv(key);
        if (environmentVariable != null) {
            return environmentVariable;
        }
        return null;
    }
}
