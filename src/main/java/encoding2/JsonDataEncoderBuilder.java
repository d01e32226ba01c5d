/*
 * Collects per-type encoders and a null-handling option, then builds a JsonEncoder that writes
 * objects as JSON to a Writer. The constructor seeds value encoders for String, Boolean and Date.
 * registerEncoder and registerValueEncoder keep each class in at most one of the two maps, so the
 * latest registration for a class wins. Each encode call on a built encoder creates a fresh
 * JsonEncoderContext from the builder's current maps, fallback encoder and null flag.
 */
package encoding2;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import encoding.JsonEncoder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;
import encoderconfig.Configurator;
import encoderconfig.EncoderConfig;

final public class JsonDataEncoderBuilder implements EncoderConfig<JsonDataEncoderBuilder> {

    /**
     * Default fallback for types with no registered encoder. It always throws EncodingException,
     * so encoding an unregistered type fails instead of writing nothing.
     */
    private static final ObjectEncoder<Object> OBJECT_ENCODER = (obj, ctx) -> {
        throwNoEncoder(obj, ctx);

    };
    private static final ValueEncoder<String> STRING_ENCODER =(str,ctx)-> encodeString(str,ctx);
    private static final ValueEncoder<Boolean> BOOLEAN_ENCODER =(bool,ctx)->encodeBoolean(bool,ctx);
    private static final DateEncoder DATE_ENCODER = new DateEncoder();
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    private ObjectEncoder<Object> fallbackEncoder;
    private boolean ignoreNullValues;
    private static void throwNoEncoder(Object object, ObjectEncoderContext ctx) throws IOException {
        // getCanonicalName returns null for anonymous and local classes, so such types show up as
        // "null" in this message.
        throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
    }

    private static void encodeString(String obj, ValueEncoderContext ctx) throws IOException {
        ctx.add(obj);
    }

    private static void encodeBoolean(Boolean obj, ValueEncoderContext ctx) throws IOException {
        ctx.add(obj);
    }



    public JsonDataEncoderBuilder() {
        objectEncoders=new HashMap<>();
        valueEncoders = new HashMap<>();
        fallbackEncoder = OBJECT_ENCODER;
        ignoreNullValues = false;
        // These go through registerValueEncoder, so they also clear any object encoder for the
        // same class. A later registerEncoder call for String, Boolean or Date replaces them.
        registerValueEncoder(String.class, STRING_ENCODER);
        registerValueEncoder(Boolean.class, BOOLEAN_ENCODER);
        registerValueEncoder(Date.class, DATE_ENCODER);

    }
    /** Creates the configured encoder object. Can be used multiple times. */
    @NonNull
    public JsonEncoder build() {
        // The anonymous encoder reads the builder's fields on every call rather than a snapshot
        // taken here. Settings changed on this builder after build() therefore still apply to
        // encoders already built.
        return new JsonEncoder() {
            @Override
            public void encode(@NonNull Object value, @NonNull Writer writer) throws IOException {
                JsonEncoderContext jsonEncoderContext=new JsonEncoderContext(writer,objectEncoders,valueEncoders,
                        fallbackEncoder,ignoreNullValues);
                // The top-level value is encoded with false as its second argument, and flush runs
                // once after the whole value has been written.
                jsonEncoderContext.encodeObject(value,false);
                jsonEncoderContext.flush();
            }
        };
    }

    /** Loads an {@link Configurator} into the builder, and applies it's policy. */
    @NonNull
    public JsonDataEncoderBuilder configure(@NonNull Configurator configurator) {
        configurator.configure(this);
        return this;
    }

    /** Configures the encoder to ignore null values. */
    @NonNull
    public JsonDataEncoderBuilder setIgnoreNullValues(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
        return this;
    }

    /**
     * Registers the ObjectEncoder for the passed in Class<T> type.
     */
    @NonNull
    @Override
    public <T> JsonDataEncoderBuilder registerEncoder(
            @NonNull Class<T> clazz, @NonNull ObjectEncoder<? super T> objectEncoder) {
        this.objectEncoders.put(clazz, objectEncoder);
        // Removing the class from the other map keeps it in only one map. For example, registering
        // an ObjectEncoder for Date drops the default DateEncoder.
        this.valueEncoders.remove(clazz);
        return this;
    }

    /**
     * Registers the primitive ValueEncoder for the passed in Class<T> type.
     */
    @NonNull
    public <T> JsonDataEncoderBuilder registerValueEncoder(
            @NonNull Class<T> clazz, @NonNull ValueEncoder<? super T> valueEncoder) {
        this.valueEncoders.put(clazz, valueEncoder);
        this.objectEncoders.remove(clazz);
        return this;
    }
    /**
     * Writes a Date as a string with millisecond precision in UTC, ending in a literal Z. It uses
     * one shared formatter that the static block sets up once.
     */
    private static final class DateEncoder implements ValueEncoder<Date> {

        private static final DateFormat DATE_FORMAT;

        static {
            DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            // Without the UTC zone the formatter would use the device's default zone while still
            // appending the literal Z.
            DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(@NonNull Date toEncode, @NonNull ValueEncoderContext ctx)
                throws IOException {
            ctx.add(DATE_FORMAT.format(toEncode));
        }
    }

}
