// Stand-in for the Unity Ads SCAR adapter's ads error handler (renamed adapter.ErrorHandler): used only as a type.
package adapter;

public interface ErrorHandler<T> {
}
