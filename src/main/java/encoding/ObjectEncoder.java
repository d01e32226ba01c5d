package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Implementations receive the value as plain Object, so T does not constrain it at compile time,
 * and the context that they add the value's fields to.
 */
public interface ObjectEncoder<T> {
    void encode(@NonNull Object value, @NonNull ObjectEncoderContext context) throws IOException;
}
