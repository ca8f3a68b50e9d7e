// Stand-in for Jackson's SerializerProvider (renamed binding.SerializerProvider): used only as a type.
package binding;

public abstract class SerializerProvider {
}
