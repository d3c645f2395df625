// Stand-in for androidx DataStore's handler that replaces a corrupt file with new data.
package androidx.datastore.core.handlers

import androidx.datastore.core.CorruptionException

/**
 * Not a suspend function here, unlike DataStore's CorruptionHandler, where handleCorruption
 * suspends.
 */
class ReplaceFileCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) {
    fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}
