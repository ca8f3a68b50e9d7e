// Stand-in for the Unity Ads SCAR adapter's error handler (renamed scarbase.ScarCallback): used only as a type.
package scarbase;

public interface ScarCallback<T> {
}
