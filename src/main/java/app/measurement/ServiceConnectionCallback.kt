package app.measurement

/**
 * Told of the outcome of binding the measurement service for its client.
 */
class ServiceConnectionCallback(@JvmField val client: ServiceClient)
