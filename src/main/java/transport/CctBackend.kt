/*
 * Holds the encoder and read timeout, plus plain request and response value types for the HTTP
 * backend.
 */
package transport

import json.DataEncoder
import java.net.URL

/** The data transport's HTTP backend: how request bodies are encoded and how long a read may take. */
class CctBackend(val dataEncoder: DataEncoder, val readTimeout: Int) {
    class HttpRequest(val url: URL, val requestBody: Any?, val apiKey: String?)

    class HttpResponse(val code: Int, val redirectUrl: URL?, val nextRequestWaitMillis: Long)
}
