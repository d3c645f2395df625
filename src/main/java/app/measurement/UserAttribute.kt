/*
 * A named property value, read through the value() method.
 */
package app.measurement

/** A user property: its name and its value, null when it is to be removed. */
class UserAttribute(@JvmField val name: String, private val value: Any?) {
    fun value(): Any? = value
}
