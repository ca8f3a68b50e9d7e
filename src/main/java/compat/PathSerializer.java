package compat;

import java.io.IOException;
import java.nio.file.Path;

import binding.SerializerProvider;
import json.JsonGenerator;
import json.JsonToken;
import ser.StdScalarSerializer;
import app.loader.model.LoadRequest;
import app.typing.TypeSerializer;

public final class PathSerializer extends StdScalarSerializer
{
    public PathSerializer() { super(Path.class); }
    @Override
    public final void serialize(Object path,
            JsonGenerator g, SerializerProvider provider) throws IOException {
        g.writeString(((Path) path).toUri().toString());
    }
    @Override
    public final void serializeWithType(Object path, JsonGenerator g,
            SerializerProvider provider, TypeSerializer typeSer) throws IOException {
        Path value = (Path) path;
        // The type id wraps the plain string; the value returned by writeTypePrefix must be passed
        // to writeTypeSuffix to close it.
        LoadRequest typeIdDef = typeSer.writeTypePrefix(g,
                typeSer.writeTypePrefixWithClass(value, Path.class, JsonToken.VALUE_STRING));
        g.writeString(value.toUri().toString());
        typeSer.writeTypeSuffix(g, typeIdDef);
    }
}
