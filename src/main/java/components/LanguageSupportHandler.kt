/*
 * Receives the container, so a factory can look up its own dependencies.
 */
package components

/** A component factory: makes one component from the container. */
fun interface LanguageSupportHandler {
    fun create(container: RunnableTask): Any?
}
