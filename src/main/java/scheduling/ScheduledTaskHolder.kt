/*
 * Pairs a callable with a Completion; CompletionHandler kind 1 runs the callable and settles the
 * completion.
 */
package scheduling

import java.util.concurrent.Callable

// Work to run on a scheduler; its completion gets the value or the failure.
class ScheduledTaskHolder(@JvmField val scheduler: Scheduler, val work: Callable<*>) {
	val completion = tasks.Completion()
}
