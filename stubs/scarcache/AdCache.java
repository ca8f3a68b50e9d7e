// Stand-in for the Unity Ads SCAR adapter's signals storage (renamed scarcache.AdCache): the constructor
// ads.scar.loader.ScarAdapter calls.
package scarcache;

import scarinfo.Event;

public class AdCache {

    public AdCache(Event event) {
    }
}
