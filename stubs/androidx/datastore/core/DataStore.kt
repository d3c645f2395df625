// Stand-in for androidx DataStore: a store of one value in one file, read through a serializer.
package androidx.datastore.core

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface DataStore<T> {
    val data: Flow<T>
}

interface Serializer<T> {
    val defaultValue: T
    fun readFrom(input: InputStream): T
    fun writeTo(t: T, output: OutputStream)
}

class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)

object DataStoreFactory {
    /** The file's value, the default when it is missing; a corrupt file is replaced by the handler's value. */
    fun <T> create(serializer: Serializer<T>, corruptionHandler: ReplaceFileCorruptionHandler<T>?, migrations: List<Any?>, scope: CoroutineScope, produceFile: () -> File): DataStore<T> =
        object : DataStore<T> {
            override val data = flow { emit(read(produceFile())) }

            private fun read(file: File): T {
                if (!file.exists()) return serializer.defaultValue
                return try {
                    file.inputStream().use { serializer.readFrom(it) }
                } catch (e: CorruptionException) {
                    val value = corruptionHandler?.handleCorruption(e) ?: throw e
                    file.outputStream().use { serializer.writeTo(value, it) }
                    value
                }
            }
        }
}
