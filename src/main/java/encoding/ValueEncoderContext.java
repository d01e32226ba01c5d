/*
 * Accepts one value, a nullable string or a boolean, and returns a context so calls chain.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueEncoderContext {
    @NonNull
    ValueEncoderContext add(@Nullable String value) throws IOException;

    @NonNull
    ValueEncoderContext add(boolean value) throws IOException;
}
