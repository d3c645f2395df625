/*
 * Builds prefixed, truncated log tags and formats a debug message only when that tag is loggable
 * at DEBUG, so String.format is skipped when logging is off.
 */
package logging

import android.util.Log

/** Logs under tags that fit Android's 23-character limit. */
object AppLogger {
    /**
     * The nine-character prefix counts toward the limit: "PaymentRequestHandler" becomes
     * "TRuntime.PaymentRequest", keeping only 14 characters of the name.
     */
    fun getTag(name: String): String = ("TRuntime.$name").take(23)

    fun debug(name: String, format: String, arg: Any?) {
        val tag = getTag(name)
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(format, arg))
    }
}
