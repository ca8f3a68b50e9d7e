// Stand-in for Jackson's KeyDeserializer (obfuscated t1.n_2): used only as a type by deser.*.
package t1;

public abstract class n_2 {
}
