/*
 * An abstract source of a java.util.Random, supplied by subclasses.
 */
package app.random

import java.util.Random

// Supplies a random number generator.
abstract class RandomSupplier {
    abstract fun getRandom(): Random
}
