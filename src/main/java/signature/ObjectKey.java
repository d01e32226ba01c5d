package signature;

import androidx.annotation.NonNull;

import f4.j_2;

import o3.b_2;

import java.security.MessageDigest;

/** A utility class that adapts an arbitrary object into a {@link o3.b_2}. */
public final class ObjectKey implements b_2 {
  private final Object object;

  /**
   * Constructor for arbitrary objects that should be used as keys. The {@link
   * Object#toString()} method of the provided object is used to compute the signature.
   *
   * @param object the object to use as the basis for the key.
   */
  public ObjectKey(@NonNull Object object) {
    this.object = j_2.d(object);
  }

  @Override
  public void b(@NonNull MessageDigest messageDigest) {
    // The digest depends only on toString(), while equals and hashCode use the object's own
    // methods. Keys meant to match must agree on both.
    messageDigest.update(object.toString().getBytes(b_2.a));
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
