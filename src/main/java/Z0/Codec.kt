/*
 * Declares a single-method callback that turns a Tink Key into some object.
 */
package Z0

import com.google.crypto.tink.Key

/** Makes the primitive of a key. */
interface Codec {
    fun interface Callback {
        fun constructPrimitive(key: Key): Any
    }
}
