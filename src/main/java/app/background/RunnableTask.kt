/*
 * A runnable picked by kind; kind 19 hands a ConfigManager's pending user id to its listener.
 */
package app.background

import config.ConfigManager

// Runs one small task chosen by [kind] on [target]; kind 19 writes a ConfigManager's changed user id.
class RunnableTask(val target: Any?, val kind: Int) : Runnable {
	override fun run() {
		when (kind) {
			19 -> writeUserId(target as ConfigManager)
		}
	}

	// The mark is taken and cleared under the lock, so a changed id is written once.
	private fun writeUserId(manager: ConfigManager) {
		val id: String?
		synchronized(manager.pending) {
			// Unmarked means no change since the last write, so the listener is not called.
			if (!manager.pending.isMarked) {
				return
			}
			id = manager.pending.reference
			manager.pending.set(id, false)
		}
		// The listener is called after the lock is released, so it never runs while holding the
		// lock.
		manager.listener.onUserId(manager.configKey, id)
	}
}
