/*
 * Namespace for Sink, which parses one record from an Android JsonReader.
 */
package x1

import android.util.JsonReader

/** Reads one diagnostic record from JSON. */
interface Diagnostics {
    fun interface Sink {
        fun parse(reader: JsonReader): Any
    }
}
