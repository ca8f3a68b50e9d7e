// Stand-in for Jackson's ValueInstantiator: used only as a type by deser.*.
package w1;

public abstract class w_2 {
}
