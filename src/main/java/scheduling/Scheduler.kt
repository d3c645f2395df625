/*
 * Wraps one executor for direct runs, and a TaskQueue for ordered runs on the same executor.
 */
package scheduling

import java.util.concurrent.Executor

// Background work: schedule() runs a task on the executor at once, queue runs tasks in order.
class Scheduler(private val executor: Executor) {
	val queue = TaskQueue(executor)

	fun schedule(task: Runnable) {
		executor.execute(task)
	}
}
