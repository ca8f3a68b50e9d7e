/*
 * Lets Glide reread a ByteBuffer by rewinding it and returning the same buffer. The nested Factory
 * builds one rewinder per buffer, and cleanup has nothing to free.
 */
package data.buffer;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.data.DataRewinder;

/**
 * Implementation of {@link DataRewinder} for
 * {@link ByteBuffer}s.
 */
public final class ByteBufferRewinder implements DataRewinder {
  public final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Only the position moves to zero; limit is untouched. Calling position through Buffer binds to
   * the Buffer method rather than the covariant ByteBuffer override in newer JDKs.
   */
  @Override
  @NonNull
  public Object rewindAndGet() throws IOException {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }

  /**
   * Factory for producing {@link ByteBufferRewinder}s from
   * {@link ByteBuffer}s.
   */
  public static final class Factory implements DataRewinder.Factory {

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    @NonNull
    public DataRewinder build(@NonNull Object data) {
      // Throws ClassCastException when data is not a ByteBuffer.
      return new ByteBufferRewinder((ByteBuffer) data);
    }
  }
}
