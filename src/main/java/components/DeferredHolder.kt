/*
 * UNSET is compared by identity, so a provided value, null included, is told apart from none.
 */
package components

import tasks.Completion

/**
 * A value provided once, later: [state] is [UNSET] until then, and [pending] is completed with it.
 */
class DeferredHolder(@JvmField var pending: Completion?) {
    companion object {
        @JvmField val UNSET = Any()
    }

    @JvmField @Volatile var state: Any? = UNSET
}
