package y1;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 extends c0_2 {

  public b_2() {
    super(AtomicBoolean.class);
  }

  /**
   * Each call returns a new AtomicBoolean, never a shared one.
   */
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
