package messaging

import android.content.Intent

/** A received message, as the intent that carried it. */
class MessageEnvelope(@JvmField val intent: Intent)
