package app.net;

/** Growable byte buffer with read and write positions. */
public abstract class GrowableByteBuffer {

    public GrowableByteBuffer(final int size) {
    }

    public byte[] buffer;
    public int writePos;
    public int readPos;
    public boolean eof;
    public int limit;

    /* Grows the buffer when `n` more bytes do not fit */
    public final void ensureCapacity(final int n) {
        // If we have no buffer then create a new buffer of the default size (or n, if larger) and reset the positions
        if (buffer == null || buffer.length < writePos + n) {
            if (buffer == null) { // Re-init
                buffer = new byte[Math.max(8192, n)];
                // Only writePos and limit are reset; readPos and eof keep their values.
                writePos = 0;
                limit = 0;
                return;
            }
            // Otherwise, create a new buffer 2x the size, or larger if that is still too small
            final byte[] tmp = new byte[Math.max(buffer.length << 1, writePos + n)];
            // Contents stay at the same offsets, so the positions remain valid. Each call doubles
            // the size once, e.g. 8192 to 16384, unless the `n` bytes need more.
            System.arraycopy(buffer, 0, tmp, 0, buffer.length);
            buffer = tmp;
        }
    }
}
