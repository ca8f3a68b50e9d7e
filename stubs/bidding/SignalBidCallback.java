// Stand-in for the Unity Ads bidding signals listener (renamed bidding.SignalBidCallback): used only as a type.
package bidding;

public interface SignalBidCallback {
}
