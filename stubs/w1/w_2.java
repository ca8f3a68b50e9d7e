// Stand-in for Jackson's ValueInstantiator (obfuscated w1.w_2): used only as a type by deser.*.
package w1;

public abstract class w_2 {
}
