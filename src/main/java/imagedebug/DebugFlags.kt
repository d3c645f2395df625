/*
 * A mutable global switch, false by default, read without synchronization.
 */
package imagedebug

// Debug switches of image compression; verbose prints the stack trace of a failed compress.
object DebugFlags {
	@JvmField var verbose = false
}
