/*
 * Cuts an over-long stack trace to exactly maxDepth frames by keeping its first and last frames
 * and dropping the middle.
 */
package app.stacktrace;

/**
 * Keeps top and tail of a stack trace.
 *
 */
public final class HeadTailStackTraceTrimmer implements StackTraceTrimmer {
	public final int maxDepth = 1024;

    @Override public final StackTraceElement[] trim(final StackTraceElement[] stack) {

    	if (stack.length <= maxDepth) return stack;

        final int tailLength = maxDepth / 2;

        final int headLength = maxDepth - tailLength;

        final StackTraceElement[] result = new StackTraceElement[maxDepth];

        // copy head
        System.arraycopy(stack, 0, result, 0, headLength);

        // For a 3000-frame stack the tail copy starts at 2488, after 512 head frames.
        int tailIdx = stack.length - tailLength;

        // copy tail
        System.arraycopy(stack, tailIdx, result, headLength, tailLength);

        return result;
    }
}
