/*
 * Unlike the message callback, the value taken here may be null.
 */
package callbacks

/** Takes a result. */
fun interface ResultHandler {
    fun invoke(value: Any?)
}
