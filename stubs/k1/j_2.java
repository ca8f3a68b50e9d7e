// Stand-in for Jackson's JsonProcessingException: the constructor and the
// processor accessor that app.exception.ContextualException uses.
package k1;

import java.io.IOException;

public class j_2 extends IOException {

    public j_2(String msg, Object location, Throwable rootCause) {
        super(msg, rootCause);
    }

    /** The parser or generator that raised this exception; none is known here. */
    public Object c() {
        return null;
    }
}
