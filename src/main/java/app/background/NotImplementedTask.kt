/*
 * Chooses a small runnable by kind; any other kind does nothing.
 */
package app.background

// Runs one small task chosen by [kind] on [target]; kind 0 answers notImplemented to a ResultPoster's delegate,
// kind 1 sends a Pusher connection's next ping.
class NotImplementedTask(val target: Any?, val kind: Int) : Runnable {
	override fun run() {
		when (kind) {
			0 -> (target as ResultPoster).delegate.notImplemented()
			// Runs ActionTask with kind 2 on the same target, at once on this thread.
			1 -> ActionTask(target, 2).run()
		}
	}
}
