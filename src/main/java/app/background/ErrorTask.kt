/*
 * A runnable that forwards an error code, message and details to a delegate.
 */
package app.background

// Hands an error result on; kind 0: to the delegate of a ResultPoster.
class ErrorTask(
	val target: Any?,
	val code: String,
	val message: String?,
	val details: Any?,
	val kind: Int
) : Runnable {
	/**
	 * target must be a ResultPoster, or the cast throws.
	 */
	override fun run() {
		(target as ResultPoster).delegate.error(code, message, details)
	}
}
