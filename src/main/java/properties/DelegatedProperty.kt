package properties


/**
 * Also a Function0 of V, so it is read without a receiver.
 */
interface DelegatedProperty<V> : PropertyInfo<V>, Function0<V> {
    val delegate: Any?
    val getter: DelegatedProperty.DelegatedPropertyGetter<V>

    interface DelegatedPropertyGetter<out V> : PropertyInfo.PropertyGetter<V>, Function0<V>
}
