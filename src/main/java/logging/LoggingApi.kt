/*
 * Holds one shared, named API descriptor, and the private constructor prevents any other
 * instances.
 */
package logging

/** The logging service API. */
class LoggingApi private constructor(val name: String) {
    companion object {
        @JvmField
        val API = LoggingApi("ClearcutLogger.API")
    }
}
