/*
 * Translates the hash and output-prefix enums of a stored HMAC key into the values that the HMAC
 * parameter builders take. Any value outside the known set, such as a proto number this code does
 * not recognize, ends in a GeneralSecurityException that carries the number.
 */
package a1

import com.google.crypto.tink.mac.HmacParameters
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.OutputPrefixType
import java.security.GeneralSecurityException

/** Maps the proto enums of a stored key to Tink's parameter values. */
object Encoding {
    /**
     * The five SHA hashes map one to one by name; any other hash throws.
     */
    fun toHashType(hash: HashType): HmacParameters.HashType = when (hash) {
        HashType.SHA1 -> HmacParameters.HashType.SHA1
        HashType.SHA224 -> HmacParameters.HashType.SHA224
        HashType.SHA256 -> HmacParameters.HashType.SHA256
        HashType.SHA384 -> HmacParameters.HashType.SHA384
        HashType.SHA512 -> HmacParameters.HashType.SHA512
        else -> throw GeneralSecurityException("Unable to parse HashType: " + hash.number)
    }

    fun toVariant(type: OutputPrefixType): HmacParams.Variant = when (type) {
        OutputPrefixType.TINK -> HmacParams.Variant.TINK
        OutputPrefixType.CRUNCHY -> HmacParams.Variant.CRUNCHY
        OutputPrefixType.LEGACY -> HmacParams.Variant.LEGACY
        // RAW is the only name that changes: it becomes NO_PREFIX, so the key's tags carry no
        // key-id prefix.
        OutputPrefixType.RAW -> HmacParams.Variant.NO_PREFIX
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.number)
    }
}
