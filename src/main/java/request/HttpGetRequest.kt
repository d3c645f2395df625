/*
 * Builder for a GET request's url and its ordered headers.
 */
package request

/** An HTTP GET request being built: its url and the headers set on it. */
class HttpGetRequest(@JvmField val url: String) {
    @JvmField
    val headers = LinkedHashMap<String, String>()

    /**
     * A repeated name replaces the value but keeps its first position; returns this so calls
     * chain.
     */
    fun header(name: String, value: String): HttpGetRequest {
        headers[name] = value
        return this
    }
}
