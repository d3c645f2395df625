/*
 * A single-method interface whose close releases a resource after its task ends.
 */
package resources

/** A resource that is closed once the task using it finishes. */
fun interface CloseableResource {
    fun close()
}
