// Stand-in for the Unity Ads SCAR adapter's ads error type (renamed adapter.AdError): used only as a type argument.
package adapter;

public class AdError {
}
