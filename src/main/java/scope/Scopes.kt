/*
 * Wraps CoroutineScope(context); a context without a Job is given a new one.
 */
package scope

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Makes coroutine scopes. */
object Scopes {
    @JvmStatic
    fun of(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
