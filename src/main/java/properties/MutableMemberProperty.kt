package properties

import vd.OnBiResultCallback

interface MutableMemberProperty<T, V> : MemberProperty<T, V>, PropertyInfo<V> {
    val setter: MutableMemberProperty.MemberPropertySetter<T, V>

    /**
     * Setter is typed over receiver T and value V, with Unit result.
     */
    interface MemberPropertySetter<T, V> : Accessor<V>, OnBiResultCallback<T, V, Unit>
}
