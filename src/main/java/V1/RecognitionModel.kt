/*
 * Declares a single-method listener whose construct call returns a new object.
 */
package V1

/** Makes the empty container a model is read into. */
interface RecognitionModel {
    fun interface Listener {
        fun construct(): Any
    }
}
