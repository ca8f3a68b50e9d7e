// Stand-in for the head of kotlin-stdlib's StringsKt facade chain (renamed app.common.ResourceUtils), which
// app.text.StringsBase extends. It declares nothing.
package app.common;

public class ResourceUtils {
}
