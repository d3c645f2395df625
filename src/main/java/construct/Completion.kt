/*
 * A single-method interface, so each map type can supply a lambda.
 */
package construct

/** Makes an EnumMap for a map type. */
fun interface Completion {
    fun createEnumMap(): Any
}
