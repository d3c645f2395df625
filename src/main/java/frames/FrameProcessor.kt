/*
 * A fun interface, so a lambda can receive each non-null frame.
 */
package frames

import media.FrameData

/** Handles each frame handed to it. */
fun interface FrameProcessor {
    fun process(frame: FrameData)
}
