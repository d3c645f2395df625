/*
 * Builds a DataStore with no migrations, running in the given scope. Its corruption handler
 * replaces the file's data when the serializer throws CorruptionException.
 */
package sessions

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Makes the session data stores. */
object SessionStores {
    @JvmStatic
    fun <T> create(serializer: Serializer<T>, corruptionHandler: ReplaceFileCorruptionHandler<T>, scope: CoroutineScope, produceFile: () -> File): DataStore<T> =
        DataStoreFactory.create(serializer, corruptionHandler, emptyList(), scope, produceFile)
}
