package config;

/**
 * Face++ API credentials, set in AppContext.
 */
public final class ResourceUtils {
    public static String apiKey;
    public static String apiSecret;
}
