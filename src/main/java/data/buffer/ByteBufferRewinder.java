package data.buffer;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import w.e_2;

/**
 * Implementation of {@link e_2} for
 * {@link ByteBuffer}s.
 */
public final class ByteBufferRewinder implements e_2 {
  public final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Returns the same buffer moved to position 0, so each call reads from the start; the limit is
   * unchanged.
   */
  @Override
  @NonNull
  public Object a() throws IOException {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  /**
   * Nothing is held beyond the buffer, so there is nothing to release.
   */
  @Override
  public void b() {
    // Do nothing.
  }

  /**
   * Factory for producing {@link ByteBufferRewinder}s from
   * {@link ByteBuffer}s.
   */
  public static final class Factory implements e_2.a_2 {

    @NonNull
    @Override
    public Class<ByteBuffer> a() {
      return ByteBuffer.class;
    }

    @Override
    @NonNull
    public e_2 b(@NonNull Object data) {
      // Data that is not a ByteBuffer fails here with ClassCastException.
      return new ByteBufferRewinder((ByteBuffer) data);
    }
  }
}
