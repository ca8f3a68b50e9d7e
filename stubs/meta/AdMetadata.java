// Stand-in for the Unity Ads SCAR adapter's ad metadata (renamed meta.AdMetadata): the placement id app.ads.* read.
package meta;

public class AdMetadata {

    public String placementId;
}
