// Stand-in for the Unity Ads SCAR adapter's load listener (renamed scarrequest.AdLoadListener).
package scarrequest;

public interface AdLoadListener {

    void onAdLoaded();
}
