/*
 * A single-method callback that receives each SubscriptionEvent of a channel.
 */
package pusher

/** Told of each event on a channel it listens to. */
fun interface SubscriptionListener {
    fun notify(event: SubscriptionEvent)
}
