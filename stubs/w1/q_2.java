// Stand-in for Jackson's NullValueProvider: used only as a type by deser.ArrayBlockingQueueDeserializer.
package w1;

public interface q_2 {
}
