/*
 * Pairs a request's message fields with an AsyncResult created for each request, which
 * MessengerClient completes with the reply or fails.
 */
package messaging

import android.os.Bundle
import tasks.AsyncResult

/** A request to the messaging service: its id, its kind (what) and its data; result completes with the reply. */
class Request(@JvmField val id: Int, @JvmField val what: Int, @JvmField val data: Bundle) {
    @JvmField
    val result = AsyncResult()
}
