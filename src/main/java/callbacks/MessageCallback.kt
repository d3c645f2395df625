/*
 * Kotlin's type keeps the message non-null, and a lambda can implement it.
 */
package callbacks

/** Takes a message text. */
fun interface MessageCallback {
    fun invoke(message: String)
}
