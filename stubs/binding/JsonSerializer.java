// Stand-in for Jackson's JsonSerializer (renamed binding.JsonSerializer): the two writes that
// compat.PathSerializer implements.
package binding;

import java.io.IOException;

import app.typing.TypeSerializer;
import json.JsonGenerator;

public abstract class JsonSerializer<T> {

    public abstract void serialize(T value, JsonGenerator gen, SerializerProvider provider) throws IOException;

    public abstract void serializeWithType(T value, JsonGenerator gen, SerializerProvider provider,
            TypeSerializer typeSer) throws IOException;
}
