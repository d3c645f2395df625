package analytics

/** The analytics connector: listeners register under an origin. */
fun interface AnalyticsClient {
    /** A handle for the registration, or null when the origin takes no listener. */
    fun registerListener(origin: String, listener: Any): Any?
}
