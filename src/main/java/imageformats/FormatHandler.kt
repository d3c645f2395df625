package imageformats

import android.content.Context
import java.io.OutputStream

// Compresses an image into one format.
interface FormatHandler {
	fun compress(
		context: Context, path: String, out: OutputStream, minWidth: Int, minHeight: Int, quality: Int,
		rotate: Int, keepExif: Boolean, inSampleSize: Int, numberOfRetries: Int
	)
}
