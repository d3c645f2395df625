/*
 * Runs one of twenty-four small jobs, picked by an integer kind, on a target and a payload that
 * are cast to the needed types only when run, so a mismatched pair fails with ClassCastException
 * at that point. Kind 0 is how ResultPoster delivers success results once it is on the main
 * thread. The larger handlers compress an image from positional call arguments, turn print job
 * state into callback reports, answer a barcode call once, run a callable into a future, and store
 * a truncated config value before queueing a follow-up task.
 */
package app.background

import java.util.concurrent.Callable

// Runs one of several small tasks, chosen by [kind], on [target] with [payload].
class DispatchTask(
	val kind: Int,
	val target: Any?,
	val payload: Any?
) : Runnable {

	/**
	 * Values 0 to 22 each pick a handler; any other value writes the default config value.
	 */
	override fun run() {
		when (kind) {
			0 -> handleResultSuccess()
			1 -> handleFileEmbed()
			2 -> handleImageCompress()
			3 -> handleStreamFinish()
			4 -> handleDownloaderCallback()
			5 -> handleAudioLog()
			6 -> handleImageRelease()
			7 -> handleSurfaceListener()
			8 -> handleTransformEvent()
			9 -> handleSurfaceDelete()
			10 -> handleAudioCallbackLevel()
			11 -> handleFontResult()
			12 -> handleWebViewResult()
			13 -> handleLayoutEvent()
			14 -> handleTokenCompletion()
			15 -> handlePrintStatus()
			16 -> handleBarcodeResult()
			17 -> handleStrictModeResult()
			18 -> handleCrashlyticsPattern()
			19 -> handleTaskCancel()
			20 -> handleCallableRun()
			21 -> handleFutureSet()
			22 -> handlePutKey()
			else -> handleFirebaseConfigWriteDefault()
		}
	}

	/**
	 * ResultPoster posts this to the main looper, so the delegate's success runs on the main
	 * thread.
	 */
	private fun handleResultSuccess() {
		val result = (target as ResultPoster).delegate
		result.success(payload)
	}

	private fun handleFileEmbed() {
		org.apache.tika.embedder.ExternalEmbedder.a(
			target as java.io.InputStream,
			payload as java.io.OutputStream
		)
	}

	/**
	 * Reads ten positional arguments in a fixed order. A short list or a wrong type throws before
	 * the try below, so no reply is sent in that case. An unknown format key replies null without
	 * reading the file.
	 */
	private fun handleImageCompress() {
		val context = payload as android.content.Context
		val call = target as app.compress.MethodCallRequest
		val args = call.call.arguments as List<*>
		val path = args[0] as String
		val minWidth = args[1] as Int
		val minHeight = args[2] as Int
		val quality = args[3] as Int
		val rotate = args[4] as Int
		val autoCorrectionAngle = args[5] as Boolean
		val format = args[6] as Int
		val keepInvalid = args[7] as Boolean
		val inSampleSize = args[8] as Int
		val numberOfRetries = args[9] as Int

		val impl = imageformats.ConverterRegistry.converters[format]
		if (impl == null) {
			call.reply(null)
			return
		}

		var degrees = 0
		// The rotation comes from the EXIF data in the file's bytes; unreadable EXIF counts as 0
		// degrees.
		if (autoCorrectionAngle) {
			val bytes = app.dispatch.FileUtils.readBytes(java.io.File(path))
			degrees = try {
				androidx.exifinterface.media.ExifInterface(java.io.ByteArrayInputStream(bytes)).rotationDegrees
			} catch (e: Exception) {
				0
			}
		}

		// Width and height trade places for quarter-turn rotations
		var outW = minWidth
		var outH = minHeight
		if (degrees == 90 || degrees == 270) {
			outW = minHeight
			outH = minWidth
		}
		// The caller's rotation and the EXIF angle are added without wrapping. For example, a
		// 1920x1080 request with EXIF 90 and rotate 180 gives outW 1080, outH 1920 and outRotate
		// 270.
		val outRotate = rotate + degrees

		val bos = java.io.ByteArrayOutputStream()
		// On failure, replies null and prints the stack trace only in verbose mode. The stream is
		// closed in both cases.
		try {
			impl.compress(context, path, bos, outW, outH, quality, outRotate, keepInvalid, inSampleSize, numberOfRetries)
			call.reply(bos.toByteArray())
		} catch (e: Exception) {
			if (imagedebug.DebugFlags.verbose) {
				e.printStackTrace()
			}
			call.reply(null)
		} finally {
			bos.close()
		}
	}

	/**
	 * Runs the state's start hook first, then installs the state, so the finisher that runs last
	 * already sees the new state.
	 */
	private fun handleStreamFinish() {
		val session = target as connection.StreamSession
		val state = payload as connection.StreamState
		state.onStart.run()
		session.state = state
		session.finisher.run()
	}

	/**
	 * Sends the payload list with an empty method name. Nothing is sent until
	 * handleDownloaderPrepareSdk has given the worker a channel.
	 */
	private fun handleDownloaderCallback() {
		val worker = target as vn.hunghd.flutterdownloader.DownloadWorker
		val backgroundChannel = worker.o
		if (backgroundChannel != null) {
			backgroundChannel.invokeMethod("", payload as java.util.ArrayList<*>)
		}
	}

	/**
	 * Wraps the log string as "value" in a map sent under "audio.onLog".
	 */
	private fun handleAudioLog() {
		val holder = target as audioplayer.GlobalEventsHolder
		holder.globalEvents.send("audio.onLog", mapOf(Pair("value", payload as String)))
	}

	private fun handleImageRelease() {
		androidx.camera.core.ImageAnalysis.b(
			target as androidx.camera.core.SafeCloseImageReaderProxy,
			payload as androidx.camera.core.SafeCloseImageReaderProxy
		)
	}

	private fun handleSurfaceListener() {
		androidx.camera.core.MetadataImageReader.a(
			target as androidx.camera.core.MetadataImageReader,
			payload as androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
		)
	}

	private fun handleTransformEvent() {
		androidx.camera.core.SurfaceRequest.i(
			target as androidx.camera.core.SurfaceRequest.TransformationInfoListener,
			payload as androidx.camera.core.SurfaceRequest.TransformationInfo
		)
	}

	private fun handleSurfaceDelete() {
		val surface = target as androidx.camera.core.impl.DeferrableSurface
		androidx.camera.core.impl.DeferrableSurface.c(payload as String, surface)
	}

	private fun handleAudioCallbackLevel() {
		androidx.camera.video.internal.audio.AudioSource.i(
			target as androidx.camera.video.internal.audio.AudioSource,
			payload as androidx.camera.video.internal.audio.AudioSource.AudioSourceCallback
		)
	}

	private fun handleFontResult() {
		androidx.core.content.res.ResourcesCompat.FontCallback.a(
			target as androidx.core.content.res.ResourcesCompat.FontCallback,
			payload as android.graphics.Typeface
		)
	}

	private fun handleWebViewResult() {
		androidx.webkit.WebViewCompat.d(
			target as androidx.webkit.WebViewCompat.WebViewStartUpCallback,
			payload as androidx.webkit.WebViewStartUpResult
		)
	}

	private fun handleLayoutEvent() {
		androidx.window.layout.adapter.sidecar.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
			target as androidx.window.layout.adapter.sidecar.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
			payload as androidx.window.layout.WindowLayoutInfo
		)
	}

	/**
	 * Completes with whatever the service call returns; an exception fails the completion instead
	 * of propagating.
	 */
	private fun handleTokenCompletion() {
		val completion = payload as tasks.Completion
		val service = target as com.google.firebase.messaging.FirebaseMessaging
		try {
			val token = service.a()
			completion.complete(token)
		} catch (e: Exception) {
			completion.fail(e)
		}
	}

	/**
	 * With no print job, the state defaults to 6. State 6 reports false with "Unable to print", 5
	 * reports true, and 7 reports false with no message. Any other state reports nothing and
	 * leaves completed[0] untouched. The array must have at least one element.
	 */
	private fun handlePrintStatus() {
		val holder = target as printing.PrintJobHolder
		var state = 6
		if (holder.printJob != null) {
			state = holder.printJob!!.info.state
		}
		val completed = payload as BooleanArray
		val cb = holder.callback
		when (state) {
			6 -> {
				cb.report(holder, false, "Unable to print")
				completed[0] = false
			}
			5 -> {
				cb.report(holder, true, null)
				completed[0] = false
			}
			7 -> {
				cb.report(holder, false, null)
				completed[0] = false
			}
		}
	}

	/**
	 * Delivers a map with name "barcode" and the payload list, then clears result even when it was
	 * already null, so a later scan cannot answer the same call twice.
	 */
	private fun handleBarcodeResult() {
		val session = target as barcodescanner.BarcodeSession
		val result = session.result
		if (result != null) {
			result.success(
				mapOf(
					Pair("name", "barcode"),
					Pair("data", payload as List<*>)
				)
			)
		}
		session.result = null
	}

	private fun handleStrictModeResult() {
		androidx.fragment.app.strictmode.FragmentStrictMode.b(
			target as androidx.fragment.app.strictmode.FragmentStrictMode.Policy,
			payload as androidx.fragment.app.strictmode.Violation
		)
	}

	private fun handleCrashlyticsPattern() {
		io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin.n(
			target as io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin,
			payload as String
		)
	}

	private fun handleTaskCancel() {
		io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin.b(
			target as io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin,
			payload as tasks.Completion
		)
	}
	/**
	 * The priority and the optional strict-mode policy are applied to the current thread before
	 * the runnable runs, and they stay in effect on that thread afterward.
	 */
	private fun handleCallableRun() {
		val policy = target as threading.ThreadPolicyTask
		android.os.Process.setThreadPriority(policy.priority)
		val sp = policy.policy
		if (null != sp) {
			android.os.StrictMode.setThreadPolicy(sp)
		}
		(payload as Runnable).run()
	}

	/**
	 * Settles the future with the callable's value or with its Exception; anything that is not an
	 * Exception propagates and leaves the future unset.
	 */
	private fun handleFutureSet() {
		val callable = target as Callable<*>
		val fh = payload as threading.FutureHolder
		val resolvableFuture = fh.owner
		try {
			val value: Any? = callable.call()
			resolvableFuture.set(value)
		} catch (e: Exception) {
			resolvableFuture.setException(e)
		}
	}

	private fun handlePutKey() {
		val reporter = target as crashreporting.CrashReporter
		val key = payload as String
		reporter.putKey(key, false)
	}

	/**
	 * Truncates the value with a 1024 limit, then compares it with the pending reference under
	 * that reference's lock, where two nulls count as equal. An unchanged value returns early, so
	 * calling twice with "abc" queues only once. A new value is stored with mark true, and a
	 * kind-19 RunnableTask is enqueued outside the lock.
	 */
	private fun handleFirebaseConfigWriteDefault() {
		val callback = target as crashreporting.Callback
		val k = payload as String
		val manager = callback.reporter.configManager
		val s = config.StringUtils.truncate(1024, k)
		synchronized(manager.pending) {
			var isSame: Boolean
			val old = manager.pending.reference
			
			if (null == s) {
				isSame = old == null
			} else {
				isSame = s.equals(old) 
			}
			
			if (isSame) {
				return
			}
			manager.pending.set(s, true)
		}
		
		val task = app.background.RunnableTask(manager, 19)
		manager.scheduler.queue.enqueue(task)
	}
}
