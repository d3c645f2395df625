package app.bridge

import analytics.AnalyticsClient
import app.dispatch.ComponentController
import app.dispatch.MultiplexCallback
import app.dispatch.RecognitionModel
import audiosession.AudioSession
import bridge.ErrorTask
import callbacks.MessageCallback
import com.google.common.util.concurrent.MoreExecutors
import com.google.crypto.tink.mac.AesCmacKey
import com.google.crypto.tink.mac.AesCmacParameters
import com.google.crypto.tink.mac.HmacKey
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.util.SecretBytes
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.N_2
import com.google.firebase.messaging.p_2
import com.google.gson.reflect.TypeToken
import com.google.protobuf.ByteString
import components.QualifiedKey
import components.RunnableTask
import core.AppInstance
import crash.CrashReporter
import json.ConfigurationException
import n1.ComponentSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import sessions.Session
import sessions.SessionHolder
import tasks.Task
import tasks.TaskUtils
import text.CharPredicate
import text.TextSplitter
import java.io.File
import java.security.GeneralSecurityException
import java.util.EnumMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import com.google.crypto.tink.proto.HmacKey as HmacProto
import com.google.crypto.tink.proto.HmacParams as HmacProtoParams
import Z0.KeyData

class Boom { init { error("no") } }
class NoDefault(val x: Int)

class BridgeTest {
    private fun <T> fails(block: () -> T) = runCatching(block).exceptionOrNull()!!
    private fun done(value: Any?) = TaskUtils.forResult(value)

    @Test
    fun tokenChainKeepsTheTokenOnlyForTheCurrentFid() {
        var fid = done("fid-1")
        @Suppress("UNCHECKED_CAST") val messaging = p_2 { fid as Task<String> }
        val chain = { token: Task<*> -> ActionAdapter(0, messaging, MoreExecutors.newDirectExecutorService()).then(token) as Task<*> }
        messaging.tokens["fid-1"] = "abc123"
        assertEquals("123", chain(done("123")).result)
        val mismatch = chain(done("999")).exception!!
        assertEquals("Unexpected Error: FID NOT matching!", mismatch.cause!!.message)
        messaging.tokens["fid-1"] = ""
        assertEquals(IllegalArgumentException::class.java, chain(done("")).exception!!.cause!!.javaClass)
        val offline = Exception("offline")
        assertSame(offline, chain(TaskUtils.failedTask(offline)).exception)
        fid = TaskUtils.failedTask(offline)
        val noFid = chain(done("abc123")).exception!!
        assertSame(offline, noFid.cause)
        assertSame(offline, fails { ErrorTask("x", 4).validateFid(TaskUtils.failedTask(offline)) }.cause)
    }

    @Test
    fun topicSubscribeSyncsTheStore() {
        val topics = N_2()
        val task = MultiHandler("news", 0).then(topics)
        assertTrue(task.isSuccessful)
        assertEquals(setOf("news"), topics.topics)
    }

    @Test
    fun analyticsListenerTriesClxThenCrash() {
        val origins = ArrayList<String>()
        val reporter = CrashReporter(listOf("first", "last"))
        ErrorTask(reporter, 26).handleResult { AnalyticsClient { origin, _ -> origins.add(origin); if (origin == "crash") 1 else null } }
        assertEquals(listOf("clx", "crash"), origins)
        assertEquals("last", reporter.builder!!.crumb)
        val unregistered = CrashReporter(listOf("a"))
        ErrorTask(unregistered, 26).handleResult { AnalyticsClient { _, _ -> null } }
        assertNull(unregistered.builder ?: unregistered.adapter)
        val holder = SessionHolder()
        val session = Session("s1")
        ErrorTask(holder, 0).handleResult { session }
        assertSame(session, holder.session.get())
    }

    @Test
    fun errorTaskSplitsTextAndReportsFailures() {
        val parts = ErrorTask(CharPredicate.Single(','), 0).createIterator(TextSplitter(), "a,,b,").asSequence().toList()
        assertEquals(listOf("a", "", "b", ""), parts)
        val got = ArrayList<String>()
        ErrorTask(MessageCallback { got.add(it) }, 6).onFailure(Exception("boom"))
        ErrorTask(AudioSession { got.add(it) }, 1).onFailure(IllegalStateException())
        assertEquals(listOf("boom", "java.lang.IllegalStateException"), got)
    }

    @Test
    fun hmacKeysParseThroughTink() {
        val url = "type.googleapis.com/google.crypto.tink.HmacKey"
        val bytes = ByteArray(32) { it.toByte() }
        fun proto(version: Int) = HmacProto.newBuilder().setVersion(version).setKeyValue(ByteString.copyFrom(bytes))
            .setParams(HmacProtoParams.newBuilder().setHash(HashType.SHA256).setTagSize(16)).build().toByteString()
        val parser = ChannelHandler(0)
        val key = parser.parseKey(KeyData(url, proto(0), OutputPrefixType.TINK, 7)) as HmacKey
        assertEquals("32 16 SHA256 TINK 7", key.parameters.run { "$keySizeBytes $cryptographicTagSizeBytes $hashType $variant ${key.idRequirementOrNull}" })
        assertEquals(bytes.toList(), key.keyBytes.toByteArray(com.google.crypto.tink.InsecureSecretKeyAccess.get()).toList())
        assertTrue(fails { parser.parseKey(KeyData("$url.x", proto(0), OutputPrefixType.RAW, null)) } is IllegalArgumentException)
        assertEquals("Only version 0 keys are accepted", fails { parser.parseKey(KeyData(url, proto(1), OutputPrefixType.RAW, null)) }.message)
        val bad = fails { parser.parseKey(KeyData(url, ByteString.copyFrom(byteArrayOf(10, 5)), OutputPrefixType.RAW, null)) }
        assertEquals("Parsing HmacKey failed", bad.message)
        val cmac = AesCmacKey.builder().setParameters(AesCmacParameters.builder().setKeySizeBytes(32).setTagSizeBytes(16)
            .setVariant(AesCmacParameters.Variant.NO_PREFIX).build()).setAesKeyBytes(SecretBytes.randomBytes(32)).build()
        assertTrue(parser.constructPrimitive(cmac) is b1.AesCmacKeyManager)
        assertTrue(fails { parser.constructPrimitive(key) } is ClassCastException)
    }

    @Test
    fun objectsAreConstructedOrExplained() {
        assertTrue(MultiHandler(NoDefault::class.java, 0).newInstance() is NoDefault)
        assertEquals("Unable to create instance of class java.lang.Class. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
            fails { MultiHandler(Class::class.java, 0).newInstance() }.message)
        val boom = fails { MultiHandler(Boom::class.java.getDeclaredConstructor(), 9).newInstance() }
        assertEquals("Failed to invoke constructor 'app.bridge.Boom()' with no args" to "no", boom.message to boom.cause!!.message)
        assertTrue(MultiHandler(ArrayList::class.java.getDeclaredConstructor(), 9).newInstance() is ArrayList<*>)
        val enumMap = ErrorTask(object : TypeToken<EnumMap<TimeUnit, String>>() {}.type, 0).createEnumMap() as EnumMap<TimeUnit, String>
        enumMap[TimeUnit.SECONDS] = "s"
        assertEquals("Invalid EnumMap type: class java.util.EnumMap", fails { ErrorTask(EnumMap::class.java, 0).createEnumMap() }.message)
        assertTrue(fails { ErrorTask(ConfigurationException::class.java, 0).createEnumMap() } is ConfigurationException)
    }

    @Test
    fun channelHandlerHelpers() {
        val h = ChannelHandler.Companion
        assertEquals(listOf(5, 8, 1, 5 + 3), listOf(h.billingSizeSum(300, 1, 2), h.scaleAndOffset(10, 3, 4, 1), h.measurementSizeSum(1, 0, 0, 0), h.tinkSizeSum(-1, 1, 1, 1)))
        val sb = StringBuilder("x")
        assertEquals(listOf("a5", "xb1", "ab", "abc", "ab"), listOf(h.appendNumber(5, "a"), h.appendToBuilder(1, "b", sb), h.concat("a", "b"), h.concatThree("a", "b", "c"), h.joinStrings("a", "b")))
        assertEquals("xb1", sb.toString())
        val source = hashMapOf("k" to 1)
        val copy = h.unmodifiableCopy(source)
        source["k"] = 2
        assertEquals(1, copy["k"])
        assertTrue(fails { (copy as MutableMap<String, Int>)["k"] = 3 } is UnsupportedOperationException)
        assertEquals(setOf(String::class.java), h.singletonHashMap(String::class.java, z0.ClassBinding()).keys)
        assertTrue(ChannelHandler(18).construct() is LinkedHashSet<*> && ChannelHandler(0).construct() is LinkedHashMap<*, *>)
        assertEquals(-1, ChannelHandler(0).then(done(5)))
        assertSame(o1.DefaultComponents.INSTANCE, ChannelHandler(0).create(RunnableTask(emptyList())))
    }

    @Test
    fun multiplexKinds() {
        val replies = ArrayList<Any?>()
        MultiplexCallback(channel.ByteHandler { }, 11).onMessage(listOf(byteArrayOf(1)), { replies.add(it) })
        MultiplexCallback(channel.ByteHandler { error("bad") }, 11).onMessage(listOf(byteArrayOf(1)), { replies.add(it) })
        assertEquals(listOf(null), replies[0])
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: bad"), (replies[1] as List<*>).take(2))
        val file = File.createTempFile("clean", ".tmp")
        val cleaner = MultiplexCallback(files.FileCleaner(), 28)
        assertEquals(true, cleaner.then(done(files.FileHolder { file })))
        assertTrue(!file.exists())
        assertEquals(false, cleaner.then(TaskUtils.failedTask(Exception())))
        var ran = 0
        assertTrue((MultiplexCallback(Runnable { ran++ }, 3).then(done(1)) as Task<*>).isSuccessful && ran == 1)
        val topics = N_2()
        topics.c(com.google.firebase.messaging.J_2("S", "a"))
        val messaging = FirebaseMessaging()
        messaging.g.enabled = false
        MultiplexCallback(messaging, 9).onSuccess(topics)
        assertEquals(emptySet<String>(), topics.topics)
        messaging.g.enabled = true
        MultiplexCallback(messaging, 9).onSuccess(topics)
        assertEquals(setOf("a"), topics.topics)
        val seen = ArrayList<Any?>()
        MultiplexCallback(callbacks.ResultHandler { seen.add(it) }, 12).onSuccess(1)
        MultiplexCallback(app.dispatch.ValueHandler { seen.add(it) }, 0).onSuccess(2)
        seen.add(MultiplexCallback(work.Job { 3 }, 0).execute())
        assertEquals(listOf<Any?>(1, 2, 3), seen)
    }

    @Test
    fun controllerIsBuiltFromTheContainer() {
        val executor = Executor { it.run() }
        val key = QualifiedKey(Deprecated::class.java, Executor::class.java)
        val model = object : RecognitionModel {}
        val context = android.content.ContextWrapper(null)
        val container = RunnableTask(listOf(
            ComponentSpec(listOf(android.content.Context::class.java), { context }),
            ComponentSpec(listOf(AppInstance::class.java), { AppInstance("app", "1:2") }),
            ComponentSpec(listOf(RecognitionModel::class.java), { model }),
            ComponentSpec(listOf(key), { executor }),
        ))
        val controller = MultiplexCallback(key, 0).create(container) as ComponentController
        assertEquals(listOf(context, "app+1:2", setOf(model), executor), listOf(controller.context, controller.key, controller.consumers, controller.executor))
    }
}
