package B1

import com.google.crypto.tink.util.SecretBytes

/** The secret bytes of a key, with the kind of key access they were read under. */
class KeyMaterial(val bytes: SecretBytes, val access: Int)
