/*
 * Launches MainActivity under Robolectric and prints its class, the three channel names it
 * declares and the FCM token it holds, confirming that startup completes.
 */
package com.nylo.nylo_app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: `mvn -B -q test -Dtest=Start` launches MainActivity under Robolectric, the Android host. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("${activity.javaClass.name} started; channels on its engine: " +
            listOf(MainActivity.TTS_CHANNEL, MainActivity.FCM_CHANNEL, MainActivity.EKYC_CHANNEL) + "; FCM token kept: ${activity.fcmToken}")
    }
}
