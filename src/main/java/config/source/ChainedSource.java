package config.source;

import java.util.Map;
import java.util.Stack;

/**
 * Answers a key from the first source that has it, searching from the top of the stack down.
 */
public final class ChainedSource implements ValueSource {
    public Stack sources = new Stack<>();

    /**
     * Push order gives precedence: map values override system properties, which override
     * environment variables.
     */
    public ChainedSource(Map map) {
        this.addSource(new EnvironmentSource());
        this.addSource(new SystemPropertySource());
        this.addSource(new MapSource(map));
    }

    /**
     * The setting under key from the environment or the system properties, else the fallback.
     */
    public static String setting(String key, String fallback) {
        String value = new ChainedSource(null).lookup(key);
        return value != null ? value : fallback;
    }

    /**
     * A source added here sits above the map and overrides all three defaults.
     */
    public final void addSource(ValueSource source) {
        sources.push(source);
    }

    @Override
    public final String lookup(String key) {
        // The most recently added source wins.
        for (int i = sources.size(); --i >= 0; ) {
            String value = ((ValueSource) sources.get(i)).lookup(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
