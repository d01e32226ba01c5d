package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Implementations receive both the value and the context as plain Object, so T does not constrain
 * either argument at compile time.
 */
public interface ObjectEncoder<T> {
    void encode(@NonNull Object value, @NonNull Object context) throws IOException;
}
