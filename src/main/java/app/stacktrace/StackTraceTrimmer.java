package app.stacktrace;

/**
 * A stack trace trimmer interface. Pluggable stack trace trimming.
 *
 */
public interface StackTraceTrimmer {
	/**
	 * Trim the stack of stack trace elements
	 * @param s stack trace elements
	 * @return trimmed stack, or the input when it already fits
	 */
	StackTraceElement[] trim(StackTraceElement[] s);
}
