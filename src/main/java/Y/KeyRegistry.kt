/*
 * Declares a single-method filter that maps one nullable value to a result.
 */
package Y

/** Selects entries by a value it is given. */
interface KeyRegistry {
    fun interface Filter {
        fun apply(value: Any?): Any
    }
}
