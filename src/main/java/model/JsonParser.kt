/*
 * Reads one top-level JSON object with Gson's streaming reader and keeps only the wait field.
 */
package model

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.Reader

object JsonParser {
    /** Reads nextRequestWaitMillis (a number or a numeric string) from a JSON object; 0 when absent. */
    fun parse(reader: Reader): Response {
        val json = JsonReader(reader)
        var wait = 0L
        json.beginObject()
        while (json.hasNext()) {
            // Other fields are skipped whole, nested or not. A repeated field keeps its last
            // value, and a non-numeric string throws NumberFormatException from toLong.
            if (json.nextName() != "nextRequestWaitMillis") json.skipValue()
            else wait = if (json.peek() == JsonToken.STRING) json.nextString().toLong() else json.nextLong()
        }
        json.endObject()
        return Response(wait)
    }
}
