package app.random

import java.util.Random

// Supplies a random number generator kept per thread.
class RandomProvider : RandomSupplier() {
    val randomLocal = PerThreadRandom()

    /**
     * Delegates every call to randomLocal rather than caching a generator here.
     */
    override fun getRandom() : Random {
        return randomLocal.get()
    }
}
