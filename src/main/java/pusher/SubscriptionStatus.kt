package pusher

// The states of a channel subscription.
enum class SubscriptionStatus { INITIAL, SUBSCRIBE_SENT, SUBSCRIBED, UNSUBSCRIBED, FAILED }
