/*
 * A task continuation that hands a successful task's string result to the messaging object and
 * passes a failed task's exception on as a new failed task.
 */
package V1

import com.google.firebase.messaging.p_2
import tasks.Task
import tasks.TaskContinuation
import tasks.TaskUtils

/** Kind 6: from the installation-id task, the token that the messaging store issued for that id. */
class TokenAdapter(val token: String, val kind: Int, val messaging: p_2) : TaskContinuation {
    override fun then(task: Task<*>): Any {
        // A failure stops here, so the messaging call never sees a missing result.
        if (!task.isSuccessful) return TaskUtils.failedTask(task.exception)
        return messaging.a(task.result as String)
    }
}
