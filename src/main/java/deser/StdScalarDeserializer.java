/*
 * Base for deserializers that build a whole value in one read. e ignores any value to update and
 * builds a new one through d, and polymorphic reads go through the type deserializer's e.
 */
package deser;

import java.io.IOException;

/**
 * Base class for simple deserializers, such as the one for
 * {@link java.util.concurrent.atomic.AtomicBoolean}.
 */
public abstract class StdScalarDeserializer<T>
		extends z_2<T> {

  public StdScalarDeserializer(
		  Class<?> cls) {
    super(cls);
  }

  public StdScalarDeserializer(
		  StdScalarDeserializer<?> base) {
    super(base);
  }

  @Override
  public final int h() {
    return 2;
  }

  @Override
  public Object f(
		  k1.i_2 p,
		  t1.f_2 ctxt,
		  d2.c_2 typeDeserializer
  )
		  throws IOException {
    return typeDeserializer.e(p, ctxt);
  }

  @Override
  public final Boolean n(
		  t1.e_2 config) {
    return Boolean.FALSE;
  }

  @Override
  public T e(
		  k1.i_2 p,
		  t1.f_2 ctxt,
		  T intoValue
  )
		  throws IOException {
    // intoValue is never used; ctxt.y(this) runs before d reads the new value.
    ctxt.y(this);
    return d(p, ctxt);
  }
}
