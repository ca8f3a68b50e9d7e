// Stand-in for Glide's DataRewinder and its Factory: what
// data.buffer.ByteBufferRewinder implements.
package com.bumptech.glide.load.data;

import java.io.IOException;

public interface DataRewinder {

    /** Rewinds the data and returns it. */
    Object rewindAndGet() throws IOException;

    /** Releases what the rewinder holds. */
    void cleanup();

    interface Factory {

        /** The data class this factory handles. */
        Class<?> getDataClass();

        /** Builds a rewinder for the data. */
        DataRewinder build(Object data);
    }
}
