// Stand-in for Jackson's ReferenceTypeDeserializer: the constructor and the value
// deserializer field i that deser.AtomicReferenceDeserializer uses.
package deser;

public abstract class w_2<T> extends z_2<T> {

    /** Deserializer of the referenced value. */
    public final t1.i_2<?> i;

    public w_2(t1.h_2 fullType, w1.w_2 inst, d2.c_2 typeDeser, t1.i_2<?> deser) {
        super(fullType.b);
        i = deser;
    }
}
