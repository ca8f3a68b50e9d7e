// Stand-in for Jackson's JsonMappingException: only thrown in signatures of deser.*.
package t1;

public class j_2 extends k1.j_2 {

    public j_2(String msg, Object location, Throwable rootCause) {
        super(msg, location, rootCause);
    }
}
