/*
 * Pairs local HMAC variant names with Tink's variants, and builds HmacParameters from key size,
 * tag size, hash and variant fields.
 */
package a1

import com.google.crypto.tink.mac.HmacParameters

/** Builds Tink's HmacParameters from settable fields. */
class HmacParams {
    enum class Variant(val tink: HmacParameters.Variant) {
        /**
         * DEFAULT and NO_PREFIX both stand for Tink's NO_PREFIX, so a builder left at DEFAULT
         * gives tags without a prefix.
         */
        DEFAULT(HmacParameters.Variant.NO_PREFIX), TINK(HmacParameters.Variant.TINK),
        CRUNCHY(HmacParameters.Variant.CRUNCHY), LEGACY(HmacParameters.Variant.LEGACY), NO_PREFIX(HmacParameters.Variant.NO_PREFIX)
    }

    class Builder {
        var keySize: Int? = null
        var tagSize: Int? = null
        var hash: HmacParameters.HashType? = null
        var variant: Variant? = Variant.DEFAULT

        /**
         * Key size, tag size and hash have no default and must be set, or the !! throws; a variant
         * set to null throws too.
         */
        fun build(): HmacParameters = HmacParameters.builder().setKeySizeBytes(keySize!!).setTagSizeBytes(tagSize!!)
            .setHashType(hash!!).setVariant(variant!!.tink).build()
    }
}
