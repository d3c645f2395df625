/*
 * Robolectric tests for several app parts: event sink forwarding, result type mapping, cached
 * boolean preferences, session config reading and per-thread Random.
 */
package app

import android.content.Context
import android.os.Bundle
import androidx.camera.video.internal.audio.AudioSource
import app.background.RecognitionResultType
import app.background.ResultTypeMap
import app.measurement.BooleanPreference
import app.measurement.PreferenceStore
import app.measurement.SessionConfig
import app.random.RandomProvider
import app.stream.AudioStreamHandler
import app.stream.SinkEventTask
import app.stream.SinkStreamHandler
import com.google.android.gms.internal.measurement.m4_2
import io.flutter.plugin.common.EventChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JoinedPartsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Only the event sent while a listener is attached is recorded. The event sent before onListen
     * and the one sent after onCancel are dropped, so events is [true].
     */
    @Test
    fun recorderEventsReachTheListenerOrAreDropped() {
        val events = ArrayList<Any?>()
        // Records only success events; errors and end of stream are ignored.
        val sink = object : EventChannel.EventSink {
            override fun success(event: Any?) { events.add(event) }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
            override fun endOfStream() {}
        }
        val channel = AudioStreamHandler()
        val handler = SinkStreamHandler(channel)
        SinkEventTask(channel, true, 0).run()
        handler.onListen(null, sink)
        SinkEventTask(channel, true, 0).run()
        handler.onCancel(null)
        SinkEventTask(channel, false, 0).run()
        assertEquals(listOf<Any?>(true), events)
        // Kind 1 is aimed at an AudioSource instead and leaves it muted.
        val source = AudioSource()
        SinkEventTask(source, true, 1).run()
        assertTrue(source.muted)
    }

    /**
     * Each RecognitionResultType ordinal maps to its case number, 1 to 3 in declaration order.
     */
    @Test
    fun resultTypesMapToTheirCases() {
        assertEquals(listOf(1, 2, 3), RecognitionResultType.values().map { ResultTypeMap.resultTypeCases[it.ordinal] })
    }

    /**
     * The first get reads the store and later gets keep that value. set writes through, so a new
     * preference with default true reads false.
     */
    @Test
    fun booleanPreferenceReadsOnceAndWritesThrough() {
        val store = PreferenceStore(context, "measurement")
        store.getPreferences().edit().putBoolean("flag", true).commit()
        val preference = BooleanPreference(store, "flag", false)
        assertTrue(preference.get())
        // Changed behind the preference's back; the preference still reports true.
        store.getPreferences().edit().putBoolean("flag", false).commit()
        assertTrue(preference.get())
        preference.set(false)
        assertFalse(preference.get())
        assertFalse(BooleanPreference(store, "flag", true).get())
    }

    /**
     * With no config object, enabled defaults to true and defaultEnabled to null. With one, its
     * values pass through: an empty bundle gives true, and the bundle flag false gives false.
     */
    @Test
    fun sessionConfigReadsTheConfigAndItsBundle() {
        val plain = SessionConfig(context, null, 1L, 2L)
        assertTrue(plain.enabled)
        assertNull(plain.defaultEnabled)
        assertSame(context.applicationContext, plain.appContext)
        val config = m4_2()
        config.n = false
        config.m = 42L
        config.p = "instance"
        config.o = Bundle()
        val configured = SessionConfig(context, config, null, null)
        assertEquals(listOf<Any?>(false, 42L, "instance", true),
            listOf(configured.enabled, configured.sessionStart, configured.appInstanceId, configured.defaultEnabled))
        config.o.putBoolean("dataCollectionDefaultEnabled", false)
        assertEquals(false, SessionConfig(context, config, null, null).defaultEnabled)
    }

    @Test
    fun eachThreadHasItsOwnRandom() {
        val provider = RandomProvider()
        var other: java.util.Random? = null
        // join makes the other thread's assignment visible before the asserts run.
        Thread { other = provider.getRandom() }.apply { start(); join() }
        assertSame(provider.getRandom(), provider.getRandom())
        assertNotSame(provider.getRandom(), other)
    }
}
