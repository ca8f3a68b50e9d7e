package deser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Deserializer that handles ArrayBlockingQueue container types
 */
public final class ArrayBlockingQueueDeserializer
		extends f_2
{
	public ArrayBlockingQueueDeserializer(
			t1.h_2 containerType,
			t1.i_2<Object> valueDeser,
			d2.c_2 valueTypeDeser,
			w1.w_2 valueInstantiator
	) {
		super(containerType, valueDeser, valueTypeDeser,
				valueInstantiator, null, null, null);
	}

	public ArrayBlockingQueueDeserializer(
			t1.h_2 containerType,
			t1.i_2<Object> valueDeser,
			d2.c_2 vtd,
			w1.w_2 valueInstantiator,
			t1.i_2<Object> delegateDeser,
			w1.q_2 nuller,
			Boolean unwrapSingle
	) {
		super(containerType, valueDeser, vtd, valueInstantiator,
				delegateDeser, nuller, unwrapSingle);
	}

	/**
	 * Builds a new instance with the given settings instead of changing this one.
	 */
	@Override
	public final f_2 h0(
			t1.i_2 delegateDeser,
			t1.i_2 valueDeser,
			d2.c_2 vtd,
			w1.q_2 nuller,
			Boolean unwrapSingle
	) {
		return new ArrayBlockingQueueDeserializer(
				f,
				valueDeser,
				vtd,
				l,
				delegateDeser,
				nuller,
				unwrapSingle
		);
	}

	/**
	 * Returns null because an ArrayBlockingQueue needs its capacity up front, so the queue is only
	 * created in e once the size is known.
	 */
	@Override
	public final Collection<Object> e0(
			t1.f_2 ctxt
	) throws IOException {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Collection<Object> e(
			k1.i_2 p,
			t1.f_2 ctxt,
			Collection<Object> result
	) throws IOException {
		// An existing result is filled as is, without resizing.
		if(result != null) {
			return super.e(p, ctxt, result);
		}
		if(!p.P()) {
			// Capacity 1 holds exactly one element.
			ArrayBlockingQueue<Object> abq = new ArrayBlockingQueue<Object>(1);
			return g0(p, ctxt, abq);
		}
		// Buffer into a list first so the queue can be sized to fit
		@SuppressWarnings({"rawtypes", "unchecked"})
		Collection<Object> col = super.e(p, ctxt, new ArrayList());
		// The queue takes the buffered count as its capacity (at least 1, which the queue needs)
		// and starts full, so 3 elements give capacity 3, and false selects non-fair access order.
		return new ArrayBlockingQueue<Object>(Math.max(col.size(), 1), false, col);
	}

	@Override
	public final Object f(
			k1.i_2 p,
			t1.f_2 ctxt,
			d2.c_2 typeDeserializer
	) throws IOException {
		return typeDeserializer.c(p, ctxt);
	}
}
