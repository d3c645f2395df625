/*
 * ThreadFactory whose threads run each task wrapped in DispatchTask kind 20, together with this
 * factory and its priority and policy.
 */
package threading

import android.os.StrictMode
import app.background.DispatchTask
import java.util.concurrent.ThreadFactory

// Makes threads that run with [priority] and, when given, the StrictMode [policy].
class ThreadPolicyTask(val priority: Int, val policy: StrictMode.ThreadPolicy?) : ThreadFactory {
	override fun newThread(task: Runnable): Thread = Thread(DispatchTask(20, this, task))
}
