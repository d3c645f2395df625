/*
 * Collects parameters, key bytes and an optional id requirement, then builds a Tink HmacKey from
 * them.
 */
package a1

import B1.KeyMaterial
import com.google.crypto.tink.mac.HmacKey as TinkHmacKey
import com.google.crypto.tink.mac.HmacParameters

/** Builds Tink's HmacKey from settable fields. */
class HmacKey {
    class Builder {
        var params: HmacParameters? = null
        var keyMaterial: KeyMaterial? = null
        var keyId: Int? = null

        /**
         * The parameters and the key material must be set before build, or the !! throws; a null
         * keyId is passed through as no id requirement.
         */
        fun build(): TinkHmacKey = TinkHmacKey.builder().setParameters(params!!).setKeyBytes(keyMaterial!!.bytes)
            .setIdRequirement(keyId).build()
    }
}
