/*
 * A single-method handler of an upload's name, status, optional error, body and headers.
 */
package app.measurement

import java.io.IOException

/** Handles the response to an upload it started. */
fun interface UploadHandler {
    fun onUploadResponse(name: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<String, List<String>>?)
}
