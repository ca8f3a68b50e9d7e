// Stand-in for the Unity Ads signals load listener (renamed signalsdk.SignalLoadCallback): used only as a type.
package signalsdk;

public interface SignalLoadCallback {
}
