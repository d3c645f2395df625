/*
 * Runs one of twenty-one small jobs, picked by the integer kind given at construction, on a target
 * and a payload that are typed only as Any?. Each handler first casts target and payload to the
 * types it needs, so a kind paired with the wrong objects fails with ClassCastException when run,
 * not when built. Most handlers only forward to a Flutter channel, result, event sink or listener.
 * A few do more work, such as measuring PDF pages, starting the downloader's shared engine,
 * deleting a messaging token or collecting deferred results, and some of those lock shared
 * objects.
 */
package app.background

import android.content.Context
import android.os.Bundle

import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.profileinstaller.ProfileInstallerInitializer

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.H_2

import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.crashlytics.FlutterError
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.view.FlutterCallbackInformation

import java.io.Serializable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONObject

import vn.hunghd.flutterdownloader.DownloadWorker

import tasks.Completion
import resultcollection.ResultCollector
import inject.Deferred
import printing.PrintJobHolder
import errors.ErrorException
import errorreporting.ErrorReporter
import app.channels.ChannelHolder
import connection.EventDispatcher
import connectionevent.ConnectionEvent
import events.Event
import events.EventListener
import scheduling.CompletionHandler
import barcodescanner.ScannerHolder

// Runs one of several small tasks, chosen by [kind], on [target] with [payload].
class BackgroundTask(
	val kind: Int,
	val target: Any?,
	val payload: Any?
) : Runnable {

	/**
	 * Values 0 to 19 each pick a handler; every other value, negatives included, falls through to
	 * handleCallbackInvoke, so an unknown kind runs the crash-reporting path instead of failing.
	 */
	override fun run() {
		when (kind) {
			0 -> handleVoiceListeningError()
			1 -> handleResultPosterSuccess()
			2 -> handleChannelError()
			3 -> handlePusherWebSocketThrow()
			4 -> handlePdfPageHeightExtract()
			5 -> handleEventChannelDispatch()
			6 -> handleDownloaderPrepareSdk()
			7 -> handleJobFinished()
			8 -> handleCallbackCheckResult()
			9 -> handleThreadRunningRunnable()
			10 -> handleAwquireGlesWithClearBackground()
			11 -> handleReportAppListenerThrowable()
			12 -> handleInitSelfBoot()
			13 -> handleJobIntentExecuteWork()
			14 -> handleMessageInvoke()
			15 -> handleUpdateScanBarcode()
			16 -> handleSessionStartJobAfterGet()
			17 -> handleFetchAndActivateTaskPattern()
			18 -> handleEnqueue()
			19 -> handleTokenDeleteFinal()
			else -> handleCallbackInvoke()
		}
	}

	/**
	 * Sends the JSON payload to Dart as a string through "notifyError". If the controller has no
	 * channel, nothing is sent and the payload is never cast.
	 */
	private fun handleVoiceListeningError() {
		val ctrl = target as SpeechController
		val channel = ctrl.channel
		if (channel != null) {
			channel.invokeMethod("notifyError", (payload as JSONObject).toString())
		}
	}

	/**
	 * A null target is skipped, but a non-null payload that is not Serializable throws
	 * ClassCastException before success is called.
	 */
	private fun handleResultPosterSuccess() {
		val delegate = target as io.flutter.plugin.common.MethodChannel.Result?
		if (delegate != null) {
			delegate.success(payload as Serializable?)
		}
	}

	/**
	 * The holder's event listener must be an ErrorReporter; it receives the exception's message
	 * together with the exception itself.
	 */
	private fun handleChannelError() {
		val reporter = (target as ChannelHolder).getEventListener() as ErrorReporter
		val error = payload as ErrorException
		reporter.onError(error.message, error)
	}

	/**
	 * Passing false to jobFinished means the job is not rescheduled.
	 */
	private fun handleJobFinished() {
		val service = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
		val jp = payload as android.app.job.JobParameters
		service.jobFinished(jp, false)
	}

	/**
	 * Reports the websocket exception with a fixed message and null as the middle argument.
	 */
	private fun handlePusherWebSocketThrow() {
		(target as pusher.PusherConnection).reportError(
			"An exception was thrown by the websocket",
			null,
			payload as Exception
		)
	}

	/**
	 * Fills one array slot per page, opening each page in turn; use closes the page even when
	 * reading its height throws. For example, three pages of height 792 reply [792.0, 792.0,
	 * 792.0]. Any failure, including on a single page, replies "PAGE_HEIGHT_ERROR" with the
	 * exception message and sends no partial array.
	 */
	private fun handlePdfPageHeightExtract() {
		val provider = target as pdf.PdfHolder
		val reply = payload as io.flutter.plugin.common.MethodChannel.Result
		try {
			val n = provider.renderer.pageCount
			var heights = DoubleArray(n)
			for (i in 0 until n) {
				provider.renderer.openPage(i).use { page ->
					heights[i] = page.height.toDouble()
				}
			}
			reply.success(heights)
		} catch (e: Exception) {
			reply.error("PAGE_HEIGHT_ERROR", e.message, null)
		}
	}

	private fun handleEventChannelDispatch() {
		(target as EventDispatcher).dispatch(payload as ConnectionEvent)
	}

	/**
	 * Builds the shared background engine only once, under a lock so that concurrent workers
	 * cannot both create it, then runs the Dart callback whose handle is stored in the downloader
	 * preferences (0 when missing). After that, each worker gets its own MethodChannel on that
	 * engine and registers itself as the handler.
	 */
	private fun handleDownloaderPrepareSdk() {
		val worker = target as vn.hunghd.flutterdownloader.DownloadWorker
		val context = payload as Context

		synchronized(DownloadWorker.E) {
			if (DownloadWorker.G == null) {
				val prefs = context.getSharedPreferences("vn.hunghd.downloader.pref", Context.MODE_PRIVATE)
				val handle = prefs.getLong("callback_dispatcher_handle_key", 0)

				DownloadWorker.G = FlutterEngine(worker.applicationContext, null, false)

				// When the handle has no registered callback, the method returns at once: the new
				// engine stays stored, but no Dart callback runs and this worker gets no channel.
				val callbackInfo = FlutterCallbackInformation.lookupCallbackInformation(handle) ?: return

				val appBundlePath = FlutterInjector.instance().flutterLoader().findAppBundlePath()
				val assets = worker.applicationContext.assets

				DownloadWorker.G?.dartExecutor?.executeDartCallback(
					DartExecutor.DartCallback(
						assets,
						appBundlePath,
						callbackInfo
					)
				)
			}
		}

		// This runs outside the lock; the !! relies on the engine having been set either just now
		// or by an earlier worker.
		worker.o = MethodChannel(
			DownloadWorker.G!!.dartExecutor,
			"vn.hunghd/downloader_background"
		)
		worker.o!!.setMethodCallHandler(worker)
	}

	private fun handleCallbackCheckResult() {
		val func = target as Runnable
		val done = payload as CountDownLatch
		Threads.a(func, done)
	}

	/**
	 * Kinds 9 to 12 only cast their inputs and pass them on unchanged; the casts are what bind
	 * each kind to its expected types.
	 */
	private fun handleThreadRunningRunnable() {
		DualSurfaceProcessor.g(target as DualSurfaceProcessor, payload as SurfaceRequest)
	}

	private fun handleAwquireGlesWithClearBackground() {
		AudioSource.c(target as AudioSource.AudioSourceCallback, payload as Throwable)
	}

	private fun handleReportAppListenerThrowable() {
		ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, payload as Context)
	}

	private fun handleInitSelfBoot() {
		(target as com.google.firebase.messaging.l).a(payload as android.content.Intent)
	}

	/**
	 * Does no work of its own and goes straight to deleteToken.
	 */
	private fun handleJobIntentExecuteWork() {
		deleteToken()
	}

	/**
	 * First sends a request bundle marked "delete" = "1" and blocks until that task finishes, then
	 * removes the local entry keyed by sender id and project number. Because of that order, a
	 * failed request leaves the local entry in place. Any exception from either step fails the
	 * completion; success completes with null.
	 */
	private fun deleteToken() {
		val m = target as com.google.firebase.messaging.FirebaseMessaging
		val completion = payload as Completion
		try {
			val d = m.d
			val bundle = Bundle()
			bundle.putString("delete", "1")
			tasks.TaskUtils.awaitTask(
				d.b(
					bundle,
					com.google.firebase.messaging.t_2.b(d.a),
					false
				).h(androidx.privacysandbox.ads.adservices.adid.d(0), CompletionHandler(
					d,
					15
				))
			)

			val store = FirebaseMessaging.e(m.c)
			val senderId = m.f()
			val projectNumber = com.google.firebase.messaging.t_2.b(m.a)
			// Holding the store's lock keeps the remove and the synchronous commit together
			// against other code that locks the same store.
			synchronized(store) {
				val key = H_2.a(senderId, projectNumber)
				val editor = store.a.edit()
				editor.remove(key)
				editor.commit()
			}

			completion.complete(null)
		} catch (e: Exception) {
			completion.fail(e)
		}
	}

	/**
	 * The listener is the map entry's key, not its value.
	 */
	private fun handleTokenDeleteFinal() {
		val listener = (target as Map.Entry<*, *>).key as EventListener
		listener.onEvent(payload as Event)
	}

	/**
	 * The callback receives the holder itself along with the message string.
	 */
	private fun handleMessageInvoke() {
		val listener = target as PrintJobHolder
		listener.callback.onMessage(listener, payload as String)
	}

	/**
	 * The payload string becomes the error message. Without a sink, the error is dropped.
	 */
	private fun handleUpdateScanBarcode() {
		val scanner = target as ScannerHolder
		val sink = scanner.sink
		if (sink != null) {
			sink.error("MOBILE_SCANNER_BARCODE_ERROR", payload as String, null)
		}
	}

	private fun handleSessionStartJobAfterGet() {
		val m = target as FlutterFirebaseAnalyticsPlugin
		FlutterFirebaseAnalyticsPlugin.j(
			payload as Completion,
			m
		)
	}

	private fun handleFetchAndActivateTaskPattern() {
		FlutterFirebaseCrashlyticsPlugin.h(
			target as FlutterFirebaseCrashlyticsPlugin,
			payload as Completion
		)
	}

	private fun handleEnqueue() {
		enqueueResult()
	}

	/**
	 * Under the collector's lock, a deferred waits in pending while results is still null; once
	 * results exists, its value is fetched right away and appended. The lock keeps the null check
	 * and the add together, so a deferred cannot slip between the two states. deferred.get() is
	 * called while the lock is held.
	 */
	private fun enqueueResult() {
		val collector = target as ResultCollector
		val deferred = payload as Deferred
		synchronized(collector) {
			if (collector.results == null) {
				collector.pending.add(deferred)
			} else {
				collector.results!!.add(deferred.get())
			}
		}
	}

	/**
	 * Writes the current recorded and dropped counts as decimal-string custom keys (a recorded
	 * count of 3 becomes "3"), then hands the error on for recording.
	 */
	private fun handleCallbackInvoke() {
		val errorHandler = target as crashreporting.Callback
		val listener = payload as FlutterError
		val crashlytics = errorHandler.reporter
		val counters = errorHandler.counters
		crashlytics.setCustomKey(
			"com.crashlytics.on-demand.recorded-exceptions",
			(counters.recorded as AtomicInteger).get().toString()
		)
		crashlytics.setCustomKey(
			"com.crashlytics.on-demand.dropped-exceptions",
			(counters.dropped as AtomicInteger).get().toString()
		)
		val reporter = errorHandler.reporter
		invokeDartCallback(reporter, listener)
	}

	/**
	 * Records the error against the calling thread only when the reporter has a crash report;
	 * otherwise nothing is recorded, although the custom keys were already set.
	 */
	private fun invokeDartCallback(reporter: crashreporting.CrashReporter, listener: FlutterError) {
		val thr = Thread.currentThread()
		val crashReport = reporter.crashReport
		if (crashReport != null) {
			reporter.recordException(crashReport, thr, listener, true)
		}
	}
}
