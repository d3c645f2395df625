/*
 * Thin wrapper over one configured Gson.
 */
package serialization

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import typing.TypeToken

/** Reads and writes JSON with Gson, as [options] say. */
class JsonMapper(options: JsonOptions) {
    /**
     * Options are read once here, so changing a JsonOptions later has no effect on this mapper.
     */
    private val gson: Gson = GsonBuilder().apply { if (options.serializeNulls) serializeNulls() }.create()

    fun <T> fromJson(json: String?, type: TypeToken<T>): T = gson.fromJson(json, type.type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
