// Stand-in for Glide's DataRewinder and its Factory (a_2): what
// data.buffer.ByteBufferRewinder implements.
package w;

import java.io.IOException;

public interface e_2 {

    /** Rewinds the data and returns it (rewindAndGet). */
    Object a() throws IOException;

    /** Releases what the rewinder holds (cleanup). */
    void b();

    interface a_2 {

        /** The data class this factory handles. */
        Class<?> a();

        /** Builds a rewinder for the data. */
        e_2 b(Object data);
    }
}
