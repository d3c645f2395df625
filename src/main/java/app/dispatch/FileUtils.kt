/*
 * Reads a whole file into memory as bytes, throwing on I/O failure.
 */
package app.dispatch

import java.io.File

object FileUtils {
	fun readBytes(file: File): ByteArray = file.readBytes()
}
