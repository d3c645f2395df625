package remote

/** Listens to a remote service. */
interface RemoteListener
