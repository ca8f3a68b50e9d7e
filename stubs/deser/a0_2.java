// Stand-in for Jackson's StdKeyDeserializer: the constructors and shared string key
// deserializers that deser.JdkKeyDeserializers creates. Nothing here deserializes: that logic is the library's.
package deser;

public class a0_2 extends t1.n_2 {

    public a0_2(int kind, Class<?> cls, m_2.a_2 deser) {
    }

    /** StringKD */
    public static final class e_2 extends a0_2 {

        public static final e_2 e = new e_2(String.class);

        public static final e_2 f = new e_2(Object.class);

        public e_2(Class<?> nominalType) {
            super(-1, nominalType, null);
        }
    }
}
