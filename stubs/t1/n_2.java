// Stand-in for Jackson's KeyDeserializer: used only as a type by deser.*.
package t1;

public abstract class n_2 {
}
