package printing

// Told how a print job ended: completed or not, with an error message or null.
interface PrintCallback {
	fun report(job: PrintJobHolder, completed: Boolean, error: String?)
}
