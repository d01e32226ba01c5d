package properties

import vd.OnResultCallback

interface MemberProperty<in T, out V> : PropertyInfo<V>, OnResultCallback<T, V> {

    /**
     * Unlike DelegatedProperty, the delegate is looked up per receiver instance.
     */
    fun getDelegate(receiver: T): Any?

    val getter: MemberPropertyGetter<T, V>

    interface MemberPropertyGetter<in T, out V> : PropertyInfo.PropertyGetter<V>, OnResultCallback<T, V>
}
