package app.stacktrace;

import java.util.concurrent.CountDownLatch;

/**
 * Applies the given trimmers in turn until the stack fits, then falls back to head and tail trimming.
 */
public final class CompoundStackTraceTrimmer implements StackTraceTrimmer {
    public Object trimmers;

    public Object fallback;

    public int maxDepth;

    public Object result;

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
     * Stores the result and releases the latch held in {@code trimmers}, if there is one.
     *
     * @param result value to store
     */
    public final void setResult(final Object result) {
        this.result = result;
        // A trimmer array in trimmers is no latch and is left alone.
        final CountDownLatch latch = trimmers instanceof CountDownLatch ? (CountDownLatch) trimmers : null;
        if (latch == null) return;

        latch.countDown();
    }
}
