// Stand-in for Jackson's JsonParser: declares only the calls that deser.ArrayBlockingQueueDeserializer,
// app.exception.ContextualException and compat.PathDeserializer make.
package k1;

import java.io.IOException;

import json.JsonToken;

public abstract class i_2 {

    /** isExpectedStartArrayToken() */
    public abstract boolean P();

    /** Location of the current token. */
    public abstract Object j();

    public abstract boolean isExpectedToken(JsonToken t);

    public abstract String getText() throws IOException;
}
