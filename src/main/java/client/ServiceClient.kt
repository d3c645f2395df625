/*
 * getService returns Any?, so callers cast it and handle null.
 */
package client

/** A client connected to a service; getService is the service's interface. */
interface ServiceClient {
    fun getService(): Any?
}
