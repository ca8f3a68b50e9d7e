// Stand-in for Jackson's CollectionDeserializer: the constructor, fields and
// methods that deser.ArrayBlockingQueueDeserializer uses or overrides. The bodies throw: the real logic is the library's.
package deser;

import java.io.IOException;
import java.util.Collection;

public abstract class f_2 extends z_2<Collection<Object>> {

    /** The container type. */
    public final t1.h_2 f;

    /** The value instantiator. */
    public final w1.w_2 l;

    public f_2(t1.h_2 collectionType, t1.i_2<Object> valueDeser, d2.c_2 valueTypeDeser,
            w1.w_2 valueInstantiator, t1.i_2<Object> delegateDeser, w1.q_2 nuller, Boolean unwrapSingle) {
        super(collectionType.b);
        f = collectionType;
        l = valueInstantiator;
    }

    /** withResolved(delegateDeser, valueDeser, valueTypeDeser, nuller, unwrapSingle) */
    public abstract f_2 h0(t1.i_2 delegateDeser, t1.i_2 valueDeser, d2.c_2 valueTypeDeser,
            w1.q_2 nuller, Boolean unwrapSingle);

    /** createDefaultInstance(context) */
    public abstract Collection<Object> e0(t1.f_2 ctxt) throws IOException;

    @Override
    public Collection<Object> e(k1.i_2 p, t1.f_2 ctxt, Collection<Object> result) throws IOException {
        throw new UnsupportedOperationException();
    }

    /** handleNonArray(parser, context, result) */
    public final Collection<Object> g0(k1.i_2 p, t1.f_2 ctxt, Collection<Object> result) throws IOException {
        throw new UnsupportedOperationException();
    }
}
