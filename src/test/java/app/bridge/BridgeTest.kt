/*
 * Checks assorted dispatch classes by building each one with a kind number and calling its entry
 * method directly. The areas covered are the push token chain, topic syncing, analytics and
 * session callbacks, Tink HMAC key parsing, reflective object construction, small string and size
 * helpers, and multiplexed byte and file handling. Tests feed already completed or failed tasks
 * and plain objects, so every call finishes synchronously. Assertions check the result, or the
 * exception and its cause, which fails() captures.
 */
package app.bridge

import Z0.KeyData
import analytics.AnalyticsClient
import app.dispatch.*
import bridge.ErrorTask
import com.google.crypto.tink.mac.*
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.OutputPrefixType.RAW
import com.google.crypto.tink.proto.OutputPrefixType.TINK
import com.google.crypto.tink.util.SecretBytes
import com.google.firebase.messaging.*
import com.google.gson.reflect.TypeToken
import com.google.crypto.tink.shaded.protobuf.ByteString
import components.*
import crash.CrashReporter
import org.junit.Assert.*
import org.junit.Test
import sessions.*
import tasks.Task
import tasks.TaskUtils.failedTask
import tasks.TaskUtils.forResult
import java.io.File
import java.util.EnumMap
import java.util.concurrent.*
import com.google.crypto.tink.proto.HmacKey as HmacProto
import com.google.crypto.tink.proto.HmacParams as HmacProtoParams

/**
 * Its constructor always throws, so the test can see how a reflective creator wraps a failing
 * constructor.
 */
class Boom { init { error("no") } }
/**
 * Has no no-argument constructor, yet the creator below still makes an instance.
 */
class NoDefault(val x: Int)

class BridgeTest {
    /**
     * Returns the throwable the block raised; the !! makes the test fail with NullPointerException
     * if nothing was thrown.
     */
    private fun fails(block: () -> Any?) = runCatching(block).exceptionOrNull()!!

    @Test
    fun tokenChainKeepsTheTokenOnlyForTheCurrentFid() {
        // A var so the test can later swap in a failed task; the lambda below reads it on every
        // call.
        var fid: Task<*> = forResult("fid-1")
        @Suppress("UNCHECKED_CAST") val messaging = p_2 { fid as Task<String> }
        // A direct executor service runs the continuation on the calling thread, so the returned
        // task is already complete.
        val chain = { token: Task<*> -> ActionAdapter(0, messaging, com.google.common.util.concurrent.MoreExecutors.newDirectExecutorService()).then(token) as Task<*> }
        messaging.tokens["fid-1"] = "abc123"
        // With stored entry abc123 for fid-1, the incoming token 123 is accepted and returned as
        // the result.
        assertEquals("123", chain(forResult("123")).result)
        // A token that does not match fails, and the FID message sits one level down as the cause.
        assertEquals("Unexpected Error: FID NOT matching!", chain(forResult("999")).exception!!.cause!!.message)
        messaging.tokens["fid-1"] = ""
        // An empty stored entry with an empty token fails, with IllegalArgumentException as the
        // cause.
        assertTrue(chain(forResult("")).exception!!.cause is IllegalArgumentException)
        val offline = Exception("offline")
        // A failed incoming task passes on its own exception object unwrapped.
        assertSame(offline, chain(failedTask(offline)).exception)
        fid = failedTask(offline)
        // When the fid lookup itself fails, its exception becomes the cause of the chain's
        // failure.
        assertSame(offline, chain(forResult("abc123")).exception!!.cause)
    }

    @Test
    fun topicSubscribeSyncsTheStore() {
        val topics = N_2()
        // Subscribing to news succeeds and leaves exactly that topic in the store.
        assertTrue(MultiHandler("news", 0).then(topics).isSuccessful)
        assertEquals(setOf("news"), topics.topics)
    }

    @Test
    fun analyticsListenerSessionAndFailureCallbacks() {
        val origins = ArrayList<String>()
        val reporter = CrashReporter(listOf("first", "last"))
        // The client factory is called with origin clx and then crash; only crash gets a non-null
        // handle, and the reporter's builder ends with the last crumb of its list.
        ErrorTask(reporter, 26).handleResult { AnalyticsClient { origin, _ -> origins.add(origin); if (origin == "crash") 1 else null } }
        assertEquals(listOf("clx", "crash"), origins)
        assertEquals("last", reporter.builder!!.crumb)
        val unregistered = CrashReporter(listOf("a"))
        ErrorTask(unregistered, 26).handleResult { AnalyticsClient { _, _ -> null } }
        // When no handle is returned, neither builder nor adapter is set.
        assertNull(unregistered.builder ?: unregistered.adapter)
        val holder = SessionHolder().apply { ErrorTask(this, 0).handleResult { Session("s1") } }
        assertEquals("s1", holder.session.get()!!.id)
        // Empty pieces are kept, including the one after the final comma: "a,,b," gives four
        // parts.
        val parts = ErrorTask(text.CharPredicate.Single(','), 0).createIterator(text.TextSplitter(), "a,,b,").asSequence().toList()
        assertEquals(listOf("a", "", "b", ""), parts)
        val got = ArrayList<String>()
        ErrorTask(callbacks.MessageCallback { got.add(it) }, 6).onFailure(Exception("boom"))
        ErrorTask(audiosession.AudioSession { got.add(it) }, 1).onFailure(IllegalStateException())
        // A failure with a message passes that message; one without a message passes the
        // exception's toString, which is its class name.
        assertEquals(listOf("boom", "java.lang.IllegalStateException"), got)
        val updater = updates.Updater(null).also { ErrorTask(it, 0).onSuccess(model.Response(5)) }
        // The response's wait value 5 is stored as the updater's value and read back as 5L.
        assertEquals(5L, (updater.value as model.Response).nextRequestWaitMillis)
    }

    @Test
    fun hmacKeysParseThroughTinkAndCmacGivesItsManager() {
        val url = "type.googleapis.com/google.crypto.tink.HmacKey"
        // 32 bytes of key material give keySizeBytes 32 in the parsed parameters.
        val bytes = ByteArray(32) { it.toByte() }
        // Builds a serialized HMAC proto with SHA256 and a 16-byte tag; the version argument lets
        // a test try an unsupported version.
        fun proto(version: Int) = HmacProto.newBuilder().setVersion(version).setKeyValue(ByteString.copyFrom(bytes))
            .setParams(HmacProtoParams.newBuilder().setHash(HashType.SHA256).setTagSize(16)).build().toByteString()
        val parser = ChannelHandler(0)
        // The TINK prefix with id 7 gives variant TINK and id requirement 7.
        val key = parser.parseKey(KeyData(url, proto(0), TINK, 7)) as HmacKey
        assertEquals("32 16 SHA256 TINK 7", key.parameters.run { "$keySizeBytes $cryptographicTagSizeBytes $hashType $variant ${key.idRequirementOrNull}" })
        // A type URL other than the HMAC one is refused with IllegalArgumentException.
        assertTrue(fails { parser.parseKey(KeyData("$url.x", proto(0), RAW, null)) } is IllegalArgumentException)
        // Version 1 is refused, so only version 0 keys parse.
        assertEquals("Only version 0 keys are accepted", fails { parser.parseKey(KeyData(url, proto(1), RAW, null)) }.message)
        // Bytes that do not parse as the key proto are reported as Parsing HmacKey failed.
        assertEquals("Parsing HmacKey failed", fails { parser.parseKey(KeyData(url, ByteString.copyFrom(byteArrayOf(10, 5)), RAW, null)) }.message)
        val cmac = AesCmacKey.builder().setParameters(AesCmacParameters.builder().setKeySizeBytes(32).setTagSizeBytes(16)
            .setVariant(AesCmacParameters.Variant.NO_PREFIX).build()).setAesKeyBytes(SecretBytes.randomBytes(32)).build()
        // An AES-CMAC key yields its manager, while the HMAC key fails below with
        // ClassCastException.
        assertTrue(parser.constructPrimitive(cmac) is b1.AesCmacKeyManager)
        assertTrue(fails { parser.constructPrimitive(key) } is ClassCastException)
    }

    @Test
    fun objectsAreConstructedOrExplained() {
        // The class with no default constructor still gets an instance.
        assertTrue(MultiHandler(NoDefault::class.java, 0).newInstance() is NoDefault)
        // Class itself cannot be created, and the message begins by naming it.
        assertTrue(fails { MultiHandler(Class::class.java, 0).newInstance() }.message!!.startsWith("Unable to create instance of class java.lang.Class."))
        val boom = fails { MultiHandler(Boom::class.java.getDeclaredConstructor(), 9).newInstance() }
        // The constructor is named in the message, and the exception it threw is kept as the
        // cause.
        assertEquals("Failed to invoke constructor 'app.bridge.Boom()' with no args" to "no", boom.message to boom.cause!!.message)
        @Suppress("UNCHECKED_CAST")
        (ErrorTask(object : TypeToken<EnumMap<TimeUnit, String>>() {}.type, 0).createEnumMap() as EnumMap<TimeUnit, String>)[TimeUnit.SECONDS] = "s"
        // The raw EnumMap class has no key type argument, so creation fails with Invalid EnumMap
        // type.
        assertEquals("Invalid EnumMap type: class java.util.EnumMap", fails { ErrorTask(EnumMap::class.java, 0).createEnumMap() }.message)
    }

    @Test
    fun channelHandlerHelpers() {
        val h = ChannelHandler.Companion
        val sb = StringBuilder("x")
        // appendToBuilder both changes sb and returns its text, so the builder reads xb1
        // afterwards as well.
        assertEquals(listOf(5, 8, 1, 8, "a5", "xb1", "xb1", "ab", "abc", "ab"), listOf(h.billingSizeSum(300, 1, 2), h.scaleAndOffset(10, 3, 4, 1),
            h.measurementSizeSum(1, 0, 0, 0), h.tinkSizeSum(-1, 1, 1, 1), h.appendNumber(5, "a"), h.appendToBuilder(1, "b", sb), "$sb",
            h.concat("a", "b"), h.concatThree("a", "b", "c"), h.joinStrings("a", "b")))
        val source = hashMapOf("k" to 1)
        // The copy is fixed when made: changing the source afterwards leaves k at 1, and writing
        // to the copy throws.
        val copy = h.unmodifiableCopy(source).also { source["k"] = 2 }
        assertTrue(copy["k"] == 1 && fails { (copy as MutableMap<String, Int>)["k"] = 3 } is UnsupportedOperationException)
        // The handler built with 18 constructs a LinkedHashSet, and the one built with 0 a
        // LinkedHashMap.
        assertTrue(ChannelHandler(18).construct() is LinkedHashSet<*> && ChannelHandler(0).construct() is LinkedHashMap<*, *>)
        assertSame(o1.DefaultComponents.INSTANCE, ChannelHandler(0).create(RunnableTask(emptyList())))
    }

    @Test
    fun multiplexKinds() {
        // Each reply list starts with null on success, or on failure with the exception's simple
        // name followed by its toString.
        val replies = listOf(channel.ByteHandler { }, channel.ByteHandler { error("bad") }).map { h -> var r: Any? = null; MultiplexCallback(h, 11).onMessage(listOf(byteArrayOf(1))) { r = it }; (r as List<*>).take(2) }
        assertEquals(listOf(listOf(null), listOf("IllegalStateException", "java.lang.IllegalStateException: bad")), replies)
        val file = File.createTempFile("clean", ".tmp")
        val cleaner = MultiplexCallback(files.FileCleaner(), 28)
        // The cleaner deletes the held file and returns true; given a failed task it returns
        // false.
        assertEquals(listOf(true, false, false), listOf(cleaner.then(forResult(files.FileHolder { file })), file.exists(), cleaner.then(failedTask(Exception()))))
        var ran = 0
        // The runnable runs exactly once and the returned task succeeds.
        assertTrue((MultiplexCallback(Runnable { ran++ }, 3).then(forResult(1)) as Task<*>).isSuccessful && ran == 1)
        val topics = N_2().apply { c(J_2("S", "a")) }
        // In the disabled run the topics set is empty after the call; in the enabled run it still
        // holds an entry.
        for (on in listOf(false, true)) MultiplexCallback(FirebaseMessaging().apply { g.enabled = on }, 9).onSuccess(topics).also { assertEquals(!on, topics.topics.isEmpty()) }
    }
}
