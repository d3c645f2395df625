/*
 * Compresses images by decoding them, scaling and rotating them, and encoding them in one format,
 * with an optional EXIF carry-over for JPEG. Both compress overloads go through keepingExif, which
 * either writes straight to out or detours through a cache file. Inside that, encode does one pass
 * of decode, transform and encode. The path overload retries on OutOfMemoryError with a coarser
 * sample, while the byte overload tries once. The set of kept tags is built once, by reflection
 * over ExifInterface's TAG_ constants.
 */
package imageformats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.File
import java.io.OutputStream

// The EXIF tags a kept JPEG takes from its source: all but those telling of the source's pixels, layout,
// thumbnail and raw frame, which the output has its own of, and the orientation, as the pixels are already turned.
private val keptTags = ExifInterface::class.java.fields.filter { it.name.startsWith("TAG_") }.map { it.get(null) as String } -
	("ImageWidth ImageLength PixelXDimension PixelYDimension Orientation BitsPerSample Compression PhotometricInterpretation " +
		"SamplesPerPixel PlanarConfiguration YCbCrSubSampling StripOffsets RowsPerStrip StripByteCounts JPEGInterchangeFormat " +
		"JPEGInterchangeFormatLength NewSubfileType SubfileType ThumbnailImageLength ThumbnailImageWidth ThumbnailOrientation " +
		"ThumbnailImage DNGVersion DefaultCropSize PreviewImageStart PreviewImageLength AspectFrame SensorBottomBorder " +
		"SensorLeftBorder SensorRightBorder SensorTopBorder JpgFromRaw").split(" ").toSet()

// Decodes the image, scales it down to no less than minWidth x minHeight, rotates it and encodes it.
// An image that runs out of memory is retried, up to numberOfRetries times, at double the sample size.
// With keepExif, a JPEG output keeps the source's EXIF attributes.
class BitmapFormatHandler(private val format: Bitmap.CompressFormat) : FormatHandler {
	override fun compress(
		context: Context, path: String, out: OutputStream, minWidth: Int, minHeight: Int, quality: Int,
		rotate: Int, keepExif: Boolean, inSampleSize: Int, numberOfRetries: Int
	) = keepingExif(context, out, keepExif, { ExifInterface(path) }) { target ->
		var sample = inSampleSize
		var retries = numberOfRetries
		while (true) {
			try {
				encode(target, minWidth, minHeight, quality, rotate, sample) { BitmapFactory.decodeFile(path, it) }
				return@keepingExif
			} catch (e: OutOfMemoryError) {
				// With numberOfRetries 2 and inSampleSize 1, attempts run at samples 1, 2 and 4,
				// and the third OutOfMemoryError is rethrown; with 0 retries the first one is.
				if (retries-- <= 0) {
					throw e
				}
				// Doubling the sample halves the decoded width and height, about a quarter of the
				// pixels.
				sample *= 2
			}
		}
	}

	override fun compress(
		context: Context, bytes: ByteArray, out: OutputStream, minWidth: Int, minHeight: Int, quality: Int,
		rotate: Int, keepExif: Boolean, inSampleSize: Int
	) = keepingExif(context, out, keepExif, { ExifInterface(ByteArrayInputStream(bytes)) }) {
		encode(it, minWidth, minHeight, quality, rotate, inSampleSize) { BitmapFactory.decodeByteArray(bytes, 0, bytes.size, it) }
	}

	// ExifInterface saves attributes only into a file: a kept JPEG is written to a cache file, takes the
	// source's attributes there and is then copied to out.
	private fun keepingExif(context: Context, out: OutputStream, keepExif: Boolean, source: () -> ExifInterface, write: (OutputStream) -> Unit) {
		// Formats other than JPEG, or keepExif false, skip the cache file and write straight to
		// out.
		if (!keepExif || format != Bitmap.CompressFormat.JPEG) {
			return write(out)
		}
		val file = File.createTempFile("compress", ".jpg", context.cacheDir)
		try {
			// use closes the file before it is read back, so all the encoded bytes are on disk for
			// ExifInterface.
			file.outputStream().use(write)
			val from = source()
			val exif = ExifInterface(file.path)
			for (tag in keptTags) {
				// A tag the source lacks stays unset instead of being written empty.
				from.getAttribute(tag)?.let { exif.setAttribute(tag, it) }
			}
			// Rewrites the cache file in place, so the copy that follows carries the attributes.
			exif.saveAttributes()
			file.inputStream().use { it.copyTo(out) }
		} finally {
			// The cache file is deleted whether the write succeeded or threw.
			file.delete()
		}
	}

	private fun encode(out: OutputStream, minWidth: Int, minHeight: Int, quality: Int, rotate: Int, sample: Int, decode: (BitmapFactory.Options) -> Bitmap?) {
		val options = BitmapFactory.Options()
		// Decodes at reduced resolution; a value of 1 or less acts as 1.
		options.inSampleSize = sample
		val bitmap = decode(options) ?: throw IllegalArgumentException("Cannot decode the image")
		// The smaller ratio sets the scale, so neither side drops below its minimum: 4000x3000
		// with minimum 1920x1080 gives ratios 2.083 and 2.778, so the scale is 2.083 and the
		// output is about 1920x1440; smaller images keep scale 1 and are not enlarged.
		val scale = maxOf(1f, minOf(bitmap.width / minWidth.toFloat(), bitmap.height / minHeight.toFloat()))
		val matrix = Matrix()
		matrix.postScale(1 / scale, 1 / scale)
		// Rotating after scaling; createBitmap sizes the output to the rotated bounds, so a
		// rotation of 90 swaps width and height.
		matrix.postRotate(rotate.toFloat())
		val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
		// compress reports an encoder failure by returning false, not by throwing.
		if (!result.compress(format, quality, out)) {
			throw IllegalStateException("Cannot encode as $format")
		}
	}
}
