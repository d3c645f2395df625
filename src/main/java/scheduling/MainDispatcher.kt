/*
 * Builds a coroutine dispatcher that posts each block to the main looper.
 */
package scheduling

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

typealias DispatcherSet = Dispatchers

/** Runs coroutines on the Android main thread. */
object MainDispatcher {
    /**
     * Made on first use; each dispatch creates a new Handler and posts the block to the main
     * queue.
     */
    val instance: CoroutineDispatcher by lazy { Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher() }
}
