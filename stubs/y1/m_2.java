// Stand-in for Jackson's FromStringDeserializer (obfuscated y1.m_2): only the lookup y1.b0_2 calls,
// which throws: the real logic is the library's.
package y1;

public abstract class m_2 {

    /** findDeserializer(rawType) */
    public static a_2 e0(Class<?> rawType) {
        throw new UnsupportedOperationException();
    }

    /** FromStringDeserializer.Std */
    public static class a_2 {
    }
}
