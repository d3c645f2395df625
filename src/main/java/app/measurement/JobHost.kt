/*
 * Lets measurement work tell its job service that a job has finished.
 */
package app.measurement

import android.app.job.JobParameters

/** A job service that measurement work reports back to. */
interface JobHost {
    fun finishJob(params: JobParameters)
}
