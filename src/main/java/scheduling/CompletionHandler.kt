/*
 * A Runnable and a TaskTransform over one target. run switches on kind, while validateFid ignores
 * kind and target and reads only the task's Bundle.
 */
package scheduling

import android.os.Bundle
import java.io.IOException

// Runs one small task chosen by [kind] on [target]; kind 1 runs a ScheduledTaskHolder's work into its completion.
// As a continuation, kind 15 reads a messaging service response: its error, or the registration id.
class CompletionHandler(val target: Any?, val kind: Int) : Runnable, tasks.TaskTransform {
	override fun run() {
		when (kind) {
			1 -> {
				val holder = target as ScheduledTaskHolder
				try {
					// Any Exception the callable throws fails the completion instead; kinds other
					// than 1 do nothing.
					holder.completion.complete(holder.work.call())
				} catch (e: Exception) {
					holder.completion.fail(e)
				}
			}
		}
	}

	override fun validateFid(task: tasks.Task<*>): Any? {
		// getResult throws if the task failed, and continueWith turns that into a failure of the
		// next task.
		val response = task.result as Bundle
		val error = response.getString("error")
		if (error != null) {
			// An error entry wins even when registration_id is also present.
			throw IOException(error)
		}
		return response.getString("registration_id")
	}
}
