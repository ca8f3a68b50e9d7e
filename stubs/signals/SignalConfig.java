// Stand-in for the Unity Ads SCAR adapter's signals storage (renamed signals.SignalConfig): query info by
// placement id, read by app.ads.ScarAdsManager. Nothing in this build stores any, so get answers null.
package signals;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SignalConfig {

    private final Map<String, Object> queryInfos = new ConcurrentHashMap<>();

    public Object get(String placementId) {
        return queryInfos.get(placementId);
    }
}
