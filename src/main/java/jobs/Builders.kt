/*
 * Exposes coroutine launching as a plain static call: the block's run() executes in the given
 * scope and context, and the returned Job lets the caller cancel or join it.
 */
package jobs

import events.MethodCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object Builders {
    /** Launches the block in the scope on the given context; flags are the defaults mask of the call. */
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: MethodCoroutine, flags: Int): Job =
        scope.launch(context) { block.run() }
}
