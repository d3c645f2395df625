/*
 * Supplies the DataStore file; for example, kind 1 gives filesDir/datastore/sessions_1.data under
 * the application context.
 */
package sessions

import android.content.Context
import java.io.File

/** Gives the data file of store number kind in the app's datastore directory. */
class DataFileProducer(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke() = File(context.applicationContext.filesDir, "datastore/sessions_$kind.data")
}
