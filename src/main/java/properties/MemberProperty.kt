/*
 * Property read from a receiver T as a Function1; getDelegate takes that same receiver.
 */
package properties


interface MemberProperty<in T, out V> : PropertyInfo<V>, Function1<T, V> {

    fun getDelegate(receiver: T): Any?

    val getter: MemberPropertyGetter<T, V>

    interface MemberPropertyGetter<in T, out V> : PropertyInfo.PropertyGetter<V>, Function1<T, V>
}
