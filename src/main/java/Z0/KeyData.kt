package Z0

import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ByteString

/** A key as stored: type URL, serialized proto, output prefix and key id. */
class KeyData(val typeUrl: String, val value: ByteString, val outputPrefixType: OutputPrefixType, val keyId: Int?)
