/*
 * Lets a thread waiting on a latch resume once an async result completes.
 */
package callbacks

import java.util.concurrent.CountDownLatch
import tasks.AsyncResult
import tasks.CompletionListener

/** A completion listener whose kind picks what it does; kind 7 counts its latch down. */
class MultiCallback(private val target: Any?, private val kind: Int) : CompletionListener {
    override fun onComplete(result: AsyncResult?) {
        // Other kinds do nothing; kind 7 casts target to CountDownLatch and ignores the result.
        if (kind == 7) (target as CountDownLatch).countDown()
    }
}
