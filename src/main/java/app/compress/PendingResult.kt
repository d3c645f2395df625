/*
 * Wraps a Flutter method result so that reply delivers at most one value, posted to the main
 * looper as a kind 1 BackgroundTask, while every instance shares the companion's main handler and
 * eight-thread pool.
 */
package app.compress

import app.background.BackgroundTask
import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class PendingResult(result: MethodChannel.Result?) {
    companion object {
        val mainHandler = Handler(Looper.getMainLooper())
        val executor: ExecutorService = Executors.newFixedThreadPool(8)
    }

    var result: MethodChannel.Result? = result
    var replied: Boolean = false

    fun reply(reply: Serializable?) {
        // Later calls are ignored, so the first value wins.
        if (this.replied) {
            return
        }
        this.replied = true
        val res = this.result
        // The result reference is dropped once it has been handed to the posted task.
        this.result = null
        mainHandler.post(BackgroundTask(1, res, reply))
    }
}
