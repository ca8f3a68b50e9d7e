// Stand-in for Jackson's NullValueProvider (obfuscated w1.q_2): used only as a type by deser.ArrayBlockingQueueDeserializer.
package w1;

public interface q_2 {
}
