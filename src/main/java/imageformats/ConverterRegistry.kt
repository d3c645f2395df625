/*
 * Each format shares one handler; looking up a number with no entry, such as 2, returns null, so a
 * HEIC request finds no handler.
 */
package imageformats

import android.graphics.Bitmap

// The format handlers by the format number Dart sends: 0 JPEG, 1 PNG, 3 WebP (2, HEIC, has none).
object ConverterRegistry {
	val converters: Map<Int, FormatHandler> = mapOf(
		0 to BitmapFormatHandler(Bitmap.CompressFormat.JPEG),
		1 to BitmapFormatHandler(Bitmap.CompressFormat.PNG),
		3 to BitmapFormatHandler(Bitmap.CompressFormat.WEBP)
	)
}
