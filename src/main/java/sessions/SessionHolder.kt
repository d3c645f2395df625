/*
 * Keeps the current session in an AtomicReference, null until one is set.
 */
package sessions

import java.util.concurrent.atomic.AtomicReference

/** Holds the current session. */
class SessionHolder {
    val session = AtomicReference<Session?>()
}
