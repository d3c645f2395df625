/*
 * A fun interface; extract must return a non-null string for the context.
 */
package e2

import android.content.Context

/** Reads a value from the context. */
fun interface Completion {
    fun extract(context: Context): String
}
