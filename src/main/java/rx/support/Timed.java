/*
 * Immutable pairing of a value with a time and a TimeUnit. Equality and hashing use all three
 * fields. The value may be null, but the unit may not.
 */
package rx.support;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class Timed<T> {

    final T value;

    final long time;

    final TimeUnit unit;

    public Timed(T t, long time, TimeUnit unit) {
        this.value = t;
        this.time = time;
        // A null unit throws a NullPointerException with the message "unit is null" right away. A
        // null value is accepted.
        this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<?> v = (Timed<?>) o;
            // ObjectHelper.equals treats two null values as equal, so two Timed objects with null
            // values and the same time and unit are equal.
            return ObjectHelper.equals(value, v.value)
                    && time == v.time
                    && ObjectHelper.equals(this.unit, v.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null value adds 0 to the hash, which matches how equals treats two null values as
        // equal.
        int h = value != null ? value.hashCode() : 0;
        h = h * 31 + (int) (time ^ (time >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
