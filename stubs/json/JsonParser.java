// Stand-in for Jackson's JsonParser (renamed json.JsonParser): the reads app.typing.TypeDeserializer makes.
package json;

import java.io.IOException;

public abstract class JsonParser {

    public abstract JsonToken currentToken();

    public abstract String getText() throws IOException;

    public abstract int getIntValue() throws IOException;

    public abstract double getDoubleValue() throws IOException;
}
