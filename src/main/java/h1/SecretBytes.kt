/*
 * Uses Tink's insecure key access token, which this call requires to take raw key bytes.
 */
package h1

import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.util.SecretBytes as TinkSecretBytes

/** Key bytes held as Tink's SecretBytes. */
object SecretBytes {
    fun wrap(bytes: ByteArray): TinkSecretBytes = TinkSecretBytes.copyFrom(bytes, InsecureSecretKeyAccess.get())
}
