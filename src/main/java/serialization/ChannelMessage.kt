/*
 * Gson model for one Pusher frame. data is read through KeptNumbers, so numbers inside object data
 * keep their written form, and user_id maps to userId.
 */
package serialization

import com.google.gson.Gson
import com.google.gson.ToNumberPolicy
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * One message of the Pusher protocol: an event, its channel, its data (a string, or an object whose
 * numbers are kept as they were written) and the user id of a client event.
 */
class ChannelMessage {
    @JvmField var event: String? = null
    @JvmField var channel: String? = null
    @JvmField @JsonAdapter(KeptNumbers::class) var data: Any? = null
    @JvmField @SerializedName("user_id") var userId: String? = null
}

// Reads a value as the Gson at hand does, but with each number kept as written (5531 stays 5531).
private class KeptNumbers : TypeAdapterFactory {
    /**
     * For untyped values Gson's default turns 10 into 10.0. LAZILY_PARSED_NUMBER keeps the text,
     * so 10 is written back as 10. A derived Gson is built each time create runs.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> =
        gson.newBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create().getAdapter(type)
}
