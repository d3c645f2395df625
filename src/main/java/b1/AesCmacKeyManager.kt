/*
 * Exposes one shared constant, the algorithm's FIPS compatibility value from Tink's FIPS utility.
 */
package b1

import com.google.crypto.tink.config.internal.TinkFipsUtil

/** Tink's key manager for AES-CMAC, which is not a FIPS algorithm. */
class AesCmacKeyManager {
    companion object {
        val fips = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS
    }
}
