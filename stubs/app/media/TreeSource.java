// Stand-in for kotlinx.coroutines' Job as a parent (renamed app.media.TreeSource): used only as a type by
// app.media.TreeLeafCheck.
package app.media;

public interface TreeSource {
}
