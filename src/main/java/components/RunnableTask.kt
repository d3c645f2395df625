/*
 * Resolves components by key and caches each spec's instance, so every lookup shares one instance
 * per spec.
 */
package components

import n1.ComponentSpec

/** The component container: each spec's factory makes its component once, when it is first asked for. */
class RunnableTask(private val specs: List<ComponentSpec>) {
    private val made = HashMap<ComponentSpec, Any?>()

    /**
     * The lock spans creation, so concurrent first requests make one instance, and a factory
     * asking for another component re-enters it on the same thread.
     */
    private fun make(spec: ComponentSpec): Any? = synchronized(made) {
        // Tests membership rather than null, so a factory returning null is still cached.
        if (spec in made) made[spec] else spec.factory.create(this).also { made[spec] = it }
    }

    private fun find(key: Any) = specs.filter { key in it.keys }

    /**
     * The first matching spec wins; with no match, null is cast.
     */
    fun <T> get(type: Class<T>): T = type.cast(find(type).firstOrNull()?.let(::make))

    fun <T> allOf(type: Class<T>): Set<T> = find(type).mapTo(LinkedHashSet()) { type.cast(make(it)) }

    fun <T> providerOf(type: Class<T>): () -> T = { get(type) }

    fun resolve(key: QualifiedKey): Any? = find(key).firstOrNull()?.let(::make)
}
