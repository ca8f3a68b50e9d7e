// Stand-in for Luban's compression filter (renamed package): says whether a file is to be compressed.
package compress;

public interface CompressionPredicate {
    boolean apply(String path);
}
