package runtime

import wiring.Transport

/** A transport that sends its events to the backend and priority of [transportContext]. */
class TransportImpl<T>(val transportContext: TransportContext) : Transport
