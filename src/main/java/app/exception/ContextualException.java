package app.exception;

import k1.i_2;
import k1.j_2;

/**
 * Exception that keeps the parser in use when it was raised.
 */
public abstract class ContextualException extends j_2
{
    /*
    /**********************************************************************
    /* State (transient)
    /**********************************************************************
     */

    /**
     * Parser in use when the exception occurred (if known).
     */
    public transient i_2 context;

    /**
     * A null parser is allowed; null is then passed to the superclass in place of ctxt.j().
     */
    public ContextualException(i_2 ctxt, String msg) {
        super(msg, ctxt == null ? null : ctxt.j(), null);
        context = ctxt;
    }

    public ContextualException(i_2 ctxt, String msg, Throwable mainProblem)
    {
        super(msg, ctxt == null ? null : ctxt.j(), mainProblem);
        context = ctxt;
    }

    /*
    /**********************************************************************
    /* Accessors
    /**********************************************************************
     */

    @Override
    public Object c() {
        // Returns the same parser as getContext(), null when none was given.
        return getContext();
    }

    /**
     * The field is transient, so after deserialization this returns null.
     */
    public i_2 getContext() { return context; }

    @Override public String getMessage() {
        return super.getMessage();
    }
}
