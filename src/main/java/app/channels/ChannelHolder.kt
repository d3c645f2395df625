package app.channels

import errors.ErrorException
import events.EventListener
import org.json.JSONObject
import pusher.SubscriptionStatus

/**
 * One Pusher channel. A private or presence channel needs [authorizer], which gives the auth
 * string for the channel name.
 */
class ChannelHolder(
    val name: String,
    private val listener: EventListener?,
    private val authorizer: ((String) -> String)? = null,
) {
    @Volatile var state = SubscriptionStatus.INITIAL
        private set

    fun getEventListener(): EventListener? = listener

    fun updateState(status: SubscriptionStatus) {
        state = status
    }

    fun buildSubscribeMessage(): String {
        val data = JSONObject().put("channel", name)
        if (name.startsWith("private-") || name.startsWith("presence-")) {
            val auth = authorizer
                ?: throw ErrorException("Cannot subscribe to a private or presence channel because no Authorizer has been set")
            data.put("auth", auth(name))
        }
        return JSONObject().put("event", "pusher:subscribe").put("data", data).toString()
    }
}
