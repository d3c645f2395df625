package wiring

/** Sends events to a transport backend. */
interface Transport
