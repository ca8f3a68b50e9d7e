// Stand-in for the OSS SDK's object metadata (renamed): request headers.
package model;

import java.util.HashMap;
import java.util.Map;

public final class RequestMetadata {
    public final Map<String, String> headers = new HashMap<>();
}
