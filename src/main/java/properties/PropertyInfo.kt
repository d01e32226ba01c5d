/*
 * Valued property that reports const and lateinit flags and declares a ResultAccessor-based getter
 * type.
 */
package properties

interface PropertyInfo<out V> : ValuedProperty<V> {
    val isConst: Boolean
    val isLateinit: Boolean

    interface PropertyGetter<out V> : ResultAccessor<V>
}
