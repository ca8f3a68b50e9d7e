// Stand-in for Jackson's StdScalarSerializer (renamed ser.StdScalarSerializer): the base that
// compat.PathSerializer extends.
package ser;

import binding.JsonSerializer;

public abstract class StdScalarSerializer<T> extends JsonSerializer<T> {

    public StdScalarSerializer(Class<?> t) {
    }
}
