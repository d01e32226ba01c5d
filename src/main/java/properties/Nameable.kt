/*
 * Combines EventHost and PropertyBase, and adds a read-only name string.
 */
package properties

interface Nameable<in T> : EventHost, PropertyBase {
    val name: String
}
