package listeners;

import compress.CompressionPredicate;

/**
 * Lets the compressor work on every photo of the cartoon screen.
 */
public final class CompressFilter implements CompressionPredicate {

    @Override
    public final boolean apply(String path) {
        return true;
    }
}
