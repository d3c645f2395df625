/*
 * Exposes a text frame's payload and mask flag as Kotlin properties over the frame's own
 * accessors.
 */
package app.frames

import java.nio.ByteBuffer
import org.java_websocket.framing.TextFrame

// A WebSocket text frame (Java-WebSocket's) with its payload and mask flag as properties.
class FrameMessage : TextFrame() {
    var payload: ByteBuffer
        get() = payloadData
        /**
         * The JvmName keeps this setter from clashing on the JVM with the inherited setPayload.
         */
        @JvmName("putPayload") set(value) = setPayload(value)

    var masked: Boolean
        get() = transfereMasked
        set(value) = setTransferemasked(value)

    fun validate() = isValid()
}
