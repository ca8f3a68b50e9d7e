package app.exception;

import k1.i_2;

/**
 * Concrete sub-class of {@link ContextualException}.
 */
public final class ContextualError extends ContextualException
{
    /**
     * The parser may be null; the superclass accepts that.
     */
    public ContextualError(i_2 ctxt, String msg) { super(ctxt, msg); }
}
