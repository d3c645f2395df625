/*
 * Takes the same response arguments as UploadHandler, but is not a fun interface.
 */
package app.measurement

import java.io.IOException

/** Told of an upload's response: its status, error, body and headers. */
interface UploadListener {
    fun onResponse(name: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<String, List<String>>?)
}
