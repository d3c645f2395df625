/*
 * A single-method hook invoked with a service client and a completion object.
 */
package remote

/** A call made on a connected service client; it completes the completion it is given. */
fun interface RemoteCallHandler {
    fun accept(client: Any?, completion: Any?)
}
