/*
 * Reads a boolean through the inherited E and returns it wrapped in a new AtomicBoolean.
 */
package deser;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicBooleanDeserializer extends StdScalarDeserializer {

  public AtomicBooleanDeserializer() {
    super(AtomicBoolean.class);
  }

  @Override
  public final Object d(
		  k1.i_2 p,
		  t1.f_2 ctxt
  )
		  throws IOException,
		  k1.j_2 {
    return new AtomicBoolean(E(p, ctxt));
  }
}
