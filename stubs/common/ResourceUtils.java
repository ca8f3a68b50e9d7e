// Stand-in for the OSS SDK's log switch (renamed): the stand-in logs nothing, the flag is only kept.
package common;

public final class ResourceUtils {
    public static boolean enabled;

    private ResourceUtils() {
    }
}
