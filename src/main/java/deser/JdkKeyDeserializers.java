/*
 * Picks a key deserializer for a map key type by comparing its raw class against a fixed set of
 * JDK types, and returns an a0_2 set up for that class. String, Object, CharSequence and
 * Serializable share the a0_2.e_2 form. Locale and Currency also get a value from m_2.e0 built for
 * their class.
 */
package deser;

import java.io.Serializable;
import java.net.URI;
import java.net.URL;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public final class JdkKeyDeserializers
		implements w1.p_2, Serializable
{
	@Override
	public final t1.n_2 a(
			t1.h_2 type)
			throws t1.j_2 {
		Class<?> cls = type.b;

		if(cls.isPrimitive()) {
			// Primitive classes are replaced by the result of k2.g_2.J before the comparisons,
			// which test only reference classes.
			cls = k2.g_2.J(cls);
		}
		a0_2 jdk8_deser = null;

		// Each supported type maps to a numeric kind; unsupported types yield null
		if(cls == String.class || cls == Object.class
				|| cls == CharSequence.class || cls == Serializable.class) {
			// String and Object reuse the shared instances e and f, while CharSequence and
			// Serializable each get a new e_2 for their class.
			jdk8_deser = (cls == String.class)
					? a0_2.e_2.e
					: ((cls == Object.class)
					? a0_2.e_2.f
					: new a0_2.e_2(cls));
		}
		else if(cls == UUID.class) {
			jdk8_deser = new a0_2(12, cls, null);
		} else if(cls == Integer.class) {
			jdk8_deser = new a0_2(5, cls, null);
		} else if(cls == Long.class) {
			jdk8_deser = new a0_2(6, cls, null);
		} else if(cls == Date.class) {
			jdk8_deser = new a0_2(10, cls, null);
		} else if(cls == Calendar.class) {
			jdk8_deser = new a0_2(11, cls, null);
		} else if(cls == Boolean.class) {
			jdk8_deser = new a0_2(1, cls, null);
		} else if(cls == Byte.class) {
			jdk8_deser = new a0_2(2, cls, null);
		} else if(cls == Character.class) {
			jdk8_deser = new a0_2(4, cls, null);
		} else if(cls == Short.class) {
			jdk8_deser = new a0_2(3, cls, null);
		} else if(cls == Float.class) {
			jdk8_deser = new a0_2(7, cls, null);
		} else if(cls == Double.class) {
			jdk8_deser = new a0_2(8, cls, null);
		} else if(cls == URI.class) {
			jdk8_deser = new a0_2(13, cls, null);
		} else if(cls == URL.class) {
			jdk8_deser = new a0_2(14, cls, null);
		} else if(cls == Class.class) {
			jdk8_deser = new a0_2(15, cls, null);
		}
		else if(cls == Locale.class) {
			// Only Locale and Currency pass a non-null third argument.
			m_2.a_2 module = m_2.e0(Locale.class);
			jdk8_deser = new a0_2(9, cls, module);
		} else if(cls == Currency.class) {
			m_2.a_2 module = m_2.e0(Currency.class);
			jdk8_deser = new a0_2(16, cls, module);
		}
		else if(cls == byte[].class) {
			// byte[] is matched by its exact array class.
			jdk8_deser = new a0_2(17, cls, null);
		}

		return jdk8_deser;
	}
}
