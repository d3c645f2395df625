/*
 * Declares a single-method callback that turns a stored KeyData into a Tink Key.
 */
package Z0

import com.google.crypto.tink.Key

/** Parses stored keys. */
interface KeyParser {
    fun interface Callback {
        fun parseKey(serialization: KeyData): Key
    }
}
