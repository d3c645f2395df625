package wiring

/** Holds the backend that a provider gave. */
class BackendHolder(@JvmField val backend: Backend)
