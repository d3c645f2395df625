/*
 * DataStore serializer for a JsonObject. A missing file yields defaultValue, reads parse JSON, and
 * writes emit compact JSON.
 */
package sessions

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.io.InputStream
import java.io.OutputStream

/** Stores the session data as a JSON object; anything else in the file is corruption. */
class SessionDataSerializer : Serializer<JsonObject> {
    /**
     * A getter, so each use gets a fresh empty object.
     */
    override val defaultValue: JsonObject get() = JsonObject()

    override fun readFrom(input: InputStream): JsonObject = try {
        JsonParser.parseReader(input.reader()).asJsonObject
    } catch (e: JsonParseException) {
        throw CorruptionException("Cannot parse session data", e)
    } catch (e: IllegalStateException) {
        // Valid JSON whose top level is not an object, such as an array or null, ends up here.
        throw CorruptionException("Cannot parse session data", e)
    }

    /**
     * toByteArray and reader() both use UTF-8, so writes read back the same.
     */
    override fun writeTo(t: JsonObject, output: OutputStream) = output.write(t.toString().toByteArray())
}
