package signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A utility class that adapts an arbitrary object into a {@link Key}. */
public final class ObjectKey implements Key {
  private final Object object;

  /**
   * Constructor for arbitrary objects that should be used as keys. The {@link
   * Object#toString()} method of the provided object is used to compute the signature.
   *
   * @param object the object to use as the basis for the key.
   */
  public ObjectKey(@NonNull Object object) {
    this.object = Preconditions.checkNotNull(object);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // The digest depends only on toString(), while equals and hashCode use the object's own
    // methods. Keys meant to match must agree on both.
    messageDigest.update(object.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
