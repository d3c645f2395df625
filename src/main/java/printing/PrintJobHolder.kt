/*
 * printJob is mutable and stays null until a job starts, while the callback never changes.
 */
package printing

import android.print.PrintJob

// A print job, once started, and who is told of its end.
class PrintJobHolder(val callback: PrintCallback) {
	var printJob: PrintJob? = null
}
