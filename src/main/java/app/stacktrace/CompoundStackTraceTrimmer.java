package app.stacktrace;

import java.util.concurrent.CountDownLatch;

/**
 * Applies the given trimmers in turn until the stack fits, then falls back to head and tail trimming.
 */
public final class CompoundStackTraceTrimmer implements StackTraceTrimmer {
    public Object[] trimmers;

    public Object fallback;

    public int maxDepth;

    /**
     * Leaves maxDepth at 0 and every field null.
     */
    public CompoundStackTraceTrimmer() {}

    public CompoundStackTraceTrimmer(final StackTraceTrimmer[] trims) {
        super();
        maxDepth = 1024;
        trimmers = trims;
        fallback = new HeadTailStackTraceTrimmer();
    }

    @Override public final StackTraceElement[] trim(final StackTraceElement[] i) {
        // A trace that already fits is returned unchanged.
        if (i.length <= maxDepth) return i;

        StackTraceElement[] r = i;
        for (final StackTraceTrimmer trimmer : (StackTraceTrimmer[]) trimmers) {
            if (r.length <= maxDepth) break;
            // Each trimmer gets the original trace, not the previous result. The loop stops at the
            // first result within maxDepth.
            r = trimmer.trim(i);
        }
        if (r.length > maxDepth) {
            // Keeps the first 512 and the last 512 frames.
            r = ((HeadTailStackTraceTrimmer) fallback).trim(r);
        }

        return r;
    }

    /**
     * Skips calls while {@code maxDepth} is positive; after that stores the result and
     * releases the latch held in {@code trimmers}, if there is one.
     *
     * @param result value to store
     */
    public final void setResult(final Object result) {
        // The first maxDepth calls are ignored; with maxDepth 2, the third call stores its result.
        if (maxDepth > 0) {
            maxDepth--;
            return;
        }
        // Throws ClassCastException if trimmers holds a trimmer array.
        final CountDownLatch latch = (CountDownLatch) (Object) trimmers;
        if (latch == null) return;

        fallback = result;
        latch.countDown();
    }
}
