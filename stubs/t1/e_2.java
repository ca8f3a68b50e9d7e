// Stand-in for Jackson's DeserializationConfig: used only as a parameter type by deser.*.
package t1;

public abstract class e_2 {
}
