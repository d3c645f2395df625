/*
 * A fun interface: each call gets one complete frame as bytes.
 */
package channel

/** Handles one byte frame. */
fun interface ByteHandler {
    fun handle(frame: ByteArray)
}
