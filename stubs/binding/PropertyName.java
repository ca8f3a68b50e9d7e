// Stand-in for Jackson's PropertyName (renamed binding.PropertyName): the factory that
// compat.AnnotationSupportImpl calls.
package binding;

public final class PropertyName {

    public final String simpleName;

    private PropertyName(String simpleName) {
        this.simpleName = simpleName;
    }

    public static PropertyName construct(String simpleName) {
        return new PropertyName(simpleName);
    }
}
