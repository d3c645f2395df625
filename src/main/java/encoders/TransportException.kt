package encoders

/** An object could not be encoded for transport. */
class TransportException(message: String) : Exception(message)
