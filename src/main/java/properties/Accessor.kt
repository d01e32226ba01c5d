/*
 * Declares Accessor, a ResultAccessor whose result type is fixed to Unit.
 */
package properties

interface Accessor<out V> : ResultAccessor<Unit>
