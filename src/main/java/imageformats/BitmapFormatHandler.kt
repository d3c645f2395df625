package imageformats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.OutputStream

// Decodes the image, scales it down to no less than minWidth x minHeight, rotates it and encodes it.
// An image that runs out of memory is retried, up to numberOfRetries times, at double the sample size.
class BitmapFormatHandler(private val format: Bitmap.CompressFormat) : FormatHandler {
	override fun compress(
		context: Context, path: String, out: OutputStream, minWidth: Int, minHeight: Int, quality: Int,
		rotate: Int, keepExif: Boolean, inSampleSize: Int, numberOfRetries: Int
	) {
		var sample = inSampleSize
		var retries = numberOfRetries
		while (true) {
			try {
				encode(path, out, minWidth, minHeight, quality, rotate, sample)
				return
			} catch (e: OutOfMemoryError) {
				if (retries-- <= 0) {
					throw e
				}
				sample *= 2
			}
		}
	}

	private fun encode(path: String, out: OutputStream, minWidth: Int, minHeight: Int, quality: Int, rotate: Int, sample: Int) {
		val options = BitmapFactory.Options()
		options.inSampleSize = sample
		val bitmap = BitmapFactory.decodeFile(path, options)
			?: throw IllegalArgumentException("Cannot decode $path")
		val scale = maxOf(1f, minOf(bitmap.width / minWidth.toFloat(), bitmap.height / minHeight.toFloat()))
		val matrix = Matrix()
		matrix.postScale(1 / scale, 1 / scale)
		matrix.postRotate(rotate.toFloat())
		val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
		if (!result.compress(format, quality, out)) {
			throw IllegalStateException("Cannot encode as $format")
		}
	}
}
