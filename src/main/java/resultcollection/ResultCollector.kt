/*
 * Collects deferred values into a list once, under the object's lock.
 */
package resultcollection

import inject.Deferred

/**
 * Gathers the values of deferreds. Until [collect] runs, deferreds wait in [pending]; from then on
 * each value is added to [results] as its deferred arrives.
 */
class ResultCollector {
    val pending = ArrayList<Deferred>()
    var results: MutableList<Any?>? = null

    /**
     * The first call reads every pending deferred in order and keeps the list, even an empty one.
     * Later calls return copies of that list and never read pending again.
     */
    @Synchronized
    fun collect(): List<Any?> {
        val made = results ?: pending.mapTo(ArrayList()) { it.get() }.also {
            results = it
            pending.clear()
        }
        return ArrayList(made)
    }
}
