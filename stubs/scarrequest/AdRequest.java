// Stand-in for the Unity Ads SCAR adapter's ad request (renamed scarrequest.AdRequest): the ad unit id
// ads.scar.loader.* read.
package scarrequest;

public class AdRequest {

    public String adUnitId;
}
