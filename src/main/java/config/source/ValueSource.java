/*
 * Single-method contract mapping a string key to a string value; each implementation shown returns
 * null for a missing key.
 */
package config.source;

public interface ValueSource {

    String lookup(String key);
}
