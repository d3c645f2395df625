/*
 * Exposes kotlinx Dispatchers as one shared value of the DispatcherSet type.
 */
package concurrency

import kotlinx.coroutines.Dispatchers
import scheduling.DispatcherSet

object ThreadPools {
    val defaultDispatcher: DispatcherSet = Dispatchers
}
