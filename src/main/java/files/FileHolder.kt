/*
 * A fun interface; getFile returns a non-null File, which need not exist on disk.
 */
package files

import java.io.File

/** Holds a file on disk. */
fun interface FileHolder {
    fun getFile(): File
}
