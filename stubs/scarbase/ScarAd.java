// Stand-in for the Unity Ads SCAR adapter's ad interface (renamed scarbase.ScarAd): used only as a type argument.
package scarbase;

public interface ScarAd {
}
