// Stand-in for Jackson's FromStringDeserializer: only the lookup deser.JdkKeyDeserializers calls,
// which throws: the real logic is the library's.
package deser;

public abstract class m_2 {

    /** findDeserializer(rawType) */
    public static a_2 e0(Class<?> rawType) {
        throw new UnsupportedOperationException();
    }

    /** FromStringDeserializer.Std */
    public static class a_2 {
    }
}
