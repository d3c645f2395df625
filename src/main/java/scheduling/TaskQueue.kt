/*
 * Serializes tasks on an executor, with at most one drain loop at a time.
 */
package scheduling

import java.util.ArrayDeque
import java.util.concurrent.Executor

// Runs its tasks on the executor one at a time, in the order they were enqueued.
class TaskQueue(private val executor: Executor) {
	private val waiting = ArrayDeque<Runnable>()
	private var running = false

	fun enqueue(task: Runnable) {
		synchronized(waiting) {
			waiting.add(task)
			if (running) {
				return
			}
			running = true
		}
		executor.execute(::drain)
	}

	private fun drain() {
		while (true) {
			val task = synchronized(waiting) {
				// running is cleared under the same lock as the empty poll, so a concurrent
				// enqueue starts a new drain.
				waiting.poll() ?: run { running = false; null }
			} ?: return
			task.run()
		}
	}
}
