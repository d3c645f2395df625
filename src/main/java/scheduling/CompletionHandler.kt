package scheduling

// Runs one small task chosen by [kind] on [target]; kind 1 runs a ScheduledTaskHolder's work into its completion.
class CompletionHandler(val target: Any?, val kind: Int) : Runnable {
	override fun run() {
		when (kind) {
			1 -> {
				val holder = target as ScheduledTaskHolder
				try {
					holder.completion.complete(holder.work.call())
				} catch (e: Exception) {
					holder.completion.fail(e)
				}
			}
		}
	}
}
