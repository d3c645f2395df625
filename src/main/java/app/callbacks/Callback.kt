/*
 * A single-method consumer of ResultData that a lambda can implement.
 */
package app.callbacks

import app.payloads.ResultData

// Takes the data that an operation produced.
fun interface Callback {
    fun accept(data: ResultData)
}
