// Stand-in for Jackson's DeserializationConfig (obfuscated t1.e_2): used only as a parameter type by deser.*.
package t1;

public abstract class e_2 {
}
