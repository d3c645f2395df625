/*
 * Holds a backend-and-priority context, an uploader callback, and one process-wide runtime set by
 * initialize.
 */
package runtime

import delivery.Priority

/** The backend that events go to, and their priority. */
data class TransportContext(val backendName: String, val priority: Priority = Priority.DEFAULT) {
    /**
     * Returns a copy with the same backendName; this context stays unchanged.
     */
    fun withPriority(priority: Priority) = copy(priority = priority)
}

/** Sends the stored events of a context to its backend; attempt counts the tries so far. */
fun interface Uploader {
    fun upload(context: TransportContext, attempt: Int)
}

/** The transport runtime: made once at start with its uploader, then reached through getInstance. */
class TransportRuntime(val uploader: Uploader) {
    companion object {
        @Volatile private var instance: TransportRuntime? = null

        @JvmStatic
        fun initialize(uploader: Uploader) {
            instance = TransportRuntime(uploader)
        }

        /**
         * Throws until initialize has run; a later initialize replaces the instance.
         */
        @JvmStatic
        fun getInstance(): TransportRuntime = instance ?: throw IllegalStateException("Not initialized!")
    }
}
