/*
 * Wraps a non-null byte array as a Glide Resource whose size is the array length. get returns the
 * same array on every call, and recycle releases nothing.
 */
package data.buffer;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Resource} for byte arrays.
 */
public final class ByteArrayResource implements Resource<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(@NonNull byte[] bytes) {
    this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @NonNull
  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
