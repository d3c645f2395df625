package wiring

/** A transport backend. */
interface Backend
