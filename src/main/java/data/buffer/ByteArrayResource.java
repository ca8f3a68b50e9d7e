package data.buffer;

import androidx.annotation.NonNull;

import java.util.Objects;

import y.w_2;

/**
 * A {@link w_2} for byte arrays.
 */
public final class ByteArrayResource implements w_2<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(@NonNull byte[] bytes) {
    // A null array is rejected at construction.
    this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
  }

  @NonNull
  @Override
  public Class<byte[]> b() {
    return byte[].class;
  }

  @NonNull
  @Override
  public byte[] get() {
    // Returns the stored array itself, so caller changes show up in this resource.
    return bytes;
  }

  @Override
  public int getSize() {
    // Size is the array length in bytes.
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
