/*
 * Wraps one parsed protocol message; eventName and data give null until json is set.
 */
package pusher

import serialization.ChannelMessage
import serialization.JsonMapper
import serialization.JsonOptions

/** A message received on the Pusher connection, read from its JSON. */
class SubscriptionEvent {
    @JvmField var json: ChannelMessage? = null

    fun eventName(): String? = json?.event

    /** The data as a JSON string; data sent as an object is written back to JSON. */
    fun data(): String? = when (val data = json?.data) {
        // Null or string data is returned as it is. Any other value, such as a map, is written
        // back to JSON by a new mapper on each call.
        null, is String -> data as String?
        else -> JsonMapper(JsonOptions()).toJson(data)
    }
}
