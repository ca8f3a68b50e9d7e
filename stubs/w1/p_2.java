// Stand-in for Jackson's KeyDeserializers: the lookup deser.JdkKeyDeserializers implements.
package w1;

public interface p_2 {

    t1.n_2 a(t1.h_2 type) throws t1.j_2;
}
