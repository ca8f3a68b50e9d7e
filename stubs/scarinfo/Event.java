// Stand-in for a Unity Ads SCAR adapter type (renamed scarinfo.Event) built from an ad unit id by
// ads.scar.loader.ScarAdapter.
package scarinfo;

public class Event {

    public Event(String adUnitId) {
    }
}
