/*
 * Bundles the app's SpeechRecognizer with its listening intent and its event channel, and frees
 * the recognizer on dispose.
 */
package app.background

import android.content.Intent
import android.speech.SpeechRecognizer
import disposal.Disposable
import io.flutter.plugin.common.MethodChannel

// The speech recognizer of the app, the intent it listens with and the channel its events go to.
class SpeechController(
	@JvmField var recognizer: SpeechRecognizer?,
	@JvmField val recognizerIntent: Intent,
	val channel: MethodChannel?
) : Disposable {
	// Destroys the recognizer; later cancels and starts find none and do nothing.
	override fun dispose() {
		recognizer?.destroy()
		// Clearing the field after destroy makes a second dispose do nothing, since the ?. call
		// then skips destroy.
		recognizer = null
	}
}
