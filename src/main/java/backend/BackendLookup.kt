package backend

/** Finds the transport backends by name. */
interface BackendLookup
