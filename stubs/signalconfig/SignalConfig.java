// Stand-in for the Unity Ads signals storage (renamed signalconfig.SignalConfig): used only as a type by app.signal.*.
package signalconfig;

public class SignalConfig {
}
