/*
 * Both methods receive the job they concern, so one callback can serve several jobs.
 */
package printing

// Told how a print job ended: completed or not, with an error message or null.
interface PrintCallback {
	fun report(job: PrintJobHolder, completed: Boolean, error: String?)

	// Told a message about the job, such as why it cannot start.
	fun onMessage(job: PrintJobHolder, message: String)
}
