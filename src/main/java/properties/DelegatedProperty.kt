package properties

import vd.ZeroArgFunction

/**
 * Also a ZeroArgFunction of V, so it is read without a receiver.
 */
interface DelegatedProperty<V> : PropertyInfo<V>, ZeroArgFunction<V> {
    val delegate: Any?
    val getter: DelegatedProperty.DelegatedPropertyGetter<V>

    interface DelegatedPropertyGetter<out V> : PropertyInfo.PropertyGetter<V>, ZeroArgFunction<V>
}
