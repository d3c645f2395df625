/*
 * Every corruption, whatever its cause, is answered with the same default, so callers get the
 * default value instead of the failure.
 */
package handlers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

/** Answers a corrupted data file with the serializer's default value. */
class DefaultValueFactory<T>(private val serializer: Serializer<T>, kind: Int) : (CorruptionException) -> T {
    override fun invoke(error: CorruptionException): T = serializer.defaultValue
}
