/*
 * Gives a ServiceClient whose getService wraps the stored binder in a new LoggingService on each
 * call.
 */
package logging

import android.os.IBinder
import client.ServiceClient

/** The client of the logging service bound at binder. */
class LoggingClient(private val binder: IBinder) : ServiceClient {
    override fun getService() = LoggingService(binder)
}
