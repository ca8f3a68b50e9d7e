/*
 * Wraps values in AtomicReference for a reference type, passing the type, value instantiator, type
 * deserializer and value deserializer unchanged to w_2.
 */
package deser;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceDeserializer extends w_2 {

  public AtomicReferenceDeserializer(t1.h_2 type, w1.w_2 baseDesc, d2.c_2 typeDeser, t1.i_2 deser) {
    super(type, baseDesc, typeDeser, deser);
  }

  @Override
  public final Object b(
		  t1.f_2 ctxt)
		  throws t1.j_2 {
    // b and i build the same result, a new AtomicReference around i.b(ctxt), so each call returns
    // a distinct holder.
    return new AtomicReference<>(i.b(ctxt));
  }

  @Override
  public final Object i(
		  t1.f_2 ctxt)
		  throws t1.j_2 {
    return new AtomicReference<>(i.b(ctxt));
  }

  /**
   * Returns TRUE for every config, unlike StdScalarDeserializer.
   */
  @Override
  public final Boolean n(
		  t1.e_2 config) {
    return Boolean.TRUE;
  }
}
