/*
 * A fun interface, so a lambda that takes the status can implement it.
 */
package api

/** Holds the caller's callback for a service call; told the call's status (0 is success). */
fun interface CallbackHolder {
    fun onStatus(status: Int)
}
