package app.background

// Runs one small task chosen by [kind] on [target]; kind 0 answers notImplemented to a ResultPoster's delegate.
class NotImplementedTask(val target: Any?, val kind: Int) : Runnable {
	override fun run() {
		when (kind) {
			0 -> (target as ResultPoster).delegate.notImplemented()
		}
	}
}
