/*
 * Serializes request bodies to JSON on Gson's streaming JsonWriter. For an object outside the
 * built-in shapes, a ValueEncoder's result is encoded again. Otherwise a JSON object is opened and
 * the class's ObjectEncoder, or the fallback, emits fields back through add(name, value), sharing
 * the same writer and null policy.
 */
package json

import com.google.gson.stream.JsonWriter
import java.io.Writer
import java.util.Base64

/** Encodes an object's fields through [RequestEncoder.add]. */
fun interface ObjectEncoder {
    fun encode(value: Any, encoder: RequestEncoder)
}

/** Encodes a value as one JSON primitive. */
fun interface ValueEncoder {
    fun encode(value: Any): Any?
}

/** The encoders a request body is written with. */
class EncoderContext(
    val objectEncoders: Map<Class<*>, ObjectEncoder>,
    val valueEncoders: Map<Class<*>, ValueEncoder>,
    val fallbackEncoder: ObjectEncoder,
    val ignoreNullValues: Boolean,
)

class DataEncoder(val encoderContext: EncoderContext)

/**
 * Writes objects as JSON: primitives, strings, byte arrays (Base64), collections, arrays and maps
 * directly, other objects through the encoder registered for their class, else the fallback.
 */
class RequestEncoder(
    val writer: Writer,
    private val objectEncoders: Map<Class<*>, ObjectEncoder>,
    private val valueEncoders: Map<Class<*>, ValueEncoder>,
    private val fallbackEncoder: ObjectEncoder,
    private val ignoreNullValues: Boolean,
) {
    private val json = JsonWriter(writer)

    fun add(value: Any?): RequestEncoder {
        when (value) {
            null -> json.nullValue()
            is String -> json.value(value)
            is Boolean -> json.value(value)
            is Number -> json.value(value)
            is ByteArray -> json.value(Base64.getEncoder().encodeToString(value))
            is Map<*, *> -> {
                json.beginObject()
                // Keys become strings with toString(), and each entry goes through add(name,
                // value), so null map values are dropped when ignoreNullValues is set.
                value.forEach { (k, v) -> add(k.toString(), v) }
                json.endObject()
            }
            is Iterable<*> -> { json.beginArray(); value.forEach { add(it) }; json.endArray() }
            is Array<*> -> add(value.asList())
            else -> {
                // Lookup is by exact runtime class, so a subclass of a registered type does not
                // match and falls through to the object encoders or the fallback.
                val valueEncoder = valueEncoders[value.javaClass]
                // The encoded value is passed back through add, so a null result writes JSON null
                // even when ignoreNullValues is set, because that flag applies only to named
                // fields.
                if (valueEncoder != null) return add(valueEncoder.encode(value))
                json.beginObject()
                (objectEncoders[value.javaClass] ?: fallbackEncoder).encode(value, this)
                json.endObject()
            }
        }
        return this
    }

    /** Adds a named field to the object being written. */
    fun add(name: String, value: Any?): RequestEncoder {
        // The check comes before name(), so no field name is written for an omitted null.
        if (value == null && ignoreNullValues) return this
        json.name(name)
        return add(value)
    }

    /** Finishes the output without closing the writer. */
    fun close() = json.flush()
}
