// Stand-in for Jackson's JsonGenerator (renamed json.JsonGenerator): the one write compat.PathSerializer makes.
package json;

import java.io.IOException;

public abstract class JsonGenerator {

    public abstract void writeString(String text) throws IOException;
}
