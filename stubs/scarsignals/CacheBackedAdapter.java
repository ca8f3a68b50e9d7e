// Stand-in for the Unity Ads SCAR adapter's signal collector (renamed scarsignals.CacheBackedAdapter): the
// constructor ads.scar.loader.ScarAdapter calls.
package scarsignals;

import scarcache.AdCache;

public class CacheBackedAdapter {

    public CacheBackedAdapter(AdCache cache) {
    }
}
