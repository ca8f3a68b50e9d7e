// Stand-in for the Unity Ads SCAR adapter's signal collector (renamed collector.SignalCollector): the
// constructor app.ads.ScarAdsManager calls.
package collector;

import signals.SignalConfig;

public class SignalCollector {

    public SignalCollector(SignalConfig storage) {
    }
}
