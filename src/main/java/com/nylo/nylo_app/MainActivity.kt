/*
 * Wires the Flutter engine to native services. Three method channels get handlers, two of which
 * receive this activity. A one-shot FCM token fetch reports through a listener that is given the
 * private preferences. The speech engine is created in configureFlutterEngine, and its readiness
 * arrives later through onInit, so isTtsReady stays false until then.
 */
package com.nylo.nylo_app

import android.os.Bundle
import android.speech.tts.TextToSpeech
import app.bridge.ActionAdapter
import app.bridge.ChannelHandler
import app.bridge.MultiHandler
import bridge.ErrorTask
import com.google.firebase.messaging.FirebaseMessaging
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import java.util.Locale

/**
 * The activity Android launches: it creates the TextToSpeech engine, sets up the app's channels on its
 * engine and keeps the FCM token once the messaging service gives it.
 */
class MainActivity : FlutterActivity(), TextToSpeech.OnInitListener {
    var tts: TextToSpeech? = null
    var isTtsReady = false
    var fcmToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which creates the engine, so code reading state during engine
        // setup already sees this bundle.
        state = savedInstanceState
        super.onCreate(savedInstanceState)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Passing this twice makes the activity both the context and the init listener;
        // initialization finishes later.
        tts = TextToSpeech(this, this)
        val messenger = flutterEngine.dartExecutor
        MethodChannel(messenger, TTS_CHANNEL).setMethodCallHandler(MultiHandler(this, 0))
        MethodChannel(messenger, FCM_CHANNEL).setMethodCallHandler(ErrorTask(this, 0))
        MethodChannel(messenger, EKYC_CHANNEL).setMethodCallHandler(ChannelHandler(0))
        FirebaseMessaging.getInstance().token.addOnCompleteListener(ActionAdapter(0, this, getSharedPreferences(PREFS, MODE_PRIVATE)))
    }

    override fun onInit(status: Int) {
        // Any status other than SUCCESS, ERROR included, leaves speech marked unavailable.
        isTtsReady = status == TextToSpeech.SUCCESS
    }

    /** Speaks in the language given as a tag such as "vi-VN"; null keeps the current one. */
    fun setLanguage(language: String?) {
        // Does nothing before configureFlutterEngine has created tts; an ill-formed tag gives an
        // undefined-language Locale instead of throwing.
        if (language != null) tts?.language = Locale.forLanguageTag(language)
    }

    companion object {
        const val TTS_CHANNEL = "com.nylo.nylo_app/tts"
        const val FCM_CHANNEL = "com.nylo.nylo_app/fcm"
        const val EKYC_CHANNEL = "com.nylo.nylo_app/ekyc"
        const val PREFS = "app_prefs"

        /** The saved state the activity was last created with. */
        var state: Bundle? = null
    }
}
