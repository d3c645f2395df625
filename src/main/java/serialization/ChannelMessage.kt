package serialization

/** One message of the Pusher protocol: an event, its channel and its data (a string or an object). */
class ChannelMessage {
    @JvmField var event: String? = null
    @JvmField var channel: String? = null
    @JvmField var data: Any? = null
}
