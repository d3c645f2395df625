/*
 * toMap always includes all four keys, with null values for absent fields.
 */
package events

// An event received on a Pusher channel.
class Event(val eventName: String, val channelName: String?, val data: String?, val userId: String? = null) {
    fun toMap(): Map<String, Any?> =
        mapOf("eventName" to eventName, "channelName" to channelName, "data" to data, "userId" to userId)
}
