/*
 * Marker type that adds no members beyond PropertyBase.
 */
package properties

interface Property : PropertyBase
