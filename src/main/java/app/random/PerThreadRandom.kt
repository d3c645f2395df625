/*
 * Keeps one java.util.Random per thread, so no two threads share a generator.
 */
package app.random

import java.util.Random

// Gives each thread a generator of its own, made on the thread's first get().
class PerThreadRandom : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
