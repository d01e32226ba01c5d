/*
 * Adds a setter to DelegatedProperty that is invoked with only the new value.
 */
package properties


interface MutableProperty<V> : DelegatedProperty<V>, PropertyInfo<V> {
    val setter: MutableProperty.PropertySetter<V>

    interface PropertySetter<V> : Accessor<V>, Function1<V, Unit>
}
