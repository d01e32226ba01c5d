/*
 * Adds a setter: a Function2 that takes a receiver and a new value and returns Unit.
 */
package properties


interface MutableMemberProperty<T, V> : MemberProperty<T, V>, PropertyInfo<V> {
    val setter: MutableMemberProperty.MemberPropertySetter<T, V>

    interface MemberPropertySetter<T, V> : Accessor<V>, Function2<T, V, Unit>
}
