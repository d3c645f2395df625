/*
 * Bundles unrelated callbacks behind one class: a method-channel handler that refuses calls,
 * component and encoder factories, HMAC key parsing, an AES-CMAC primitive check and JSON readers
 * for module and native-library records. A companion object adds small string, map and size
 * arithmetic helpers. The constructor's kind changes behaviour only in create, construct and
 * parse, and the other methods ignore it. No state is kept between calls.
 */
package app.bridge

import A4.MessageFormatter
import B1.KeyMaterial
import tasks.Task
import tasks.TaskContinuation
import com.google.crypto.tink.Key
import V1.RecognitionModel
import Y.KeyRegistry
import Z0.Codec
import Z0.KeyData
import Z0.KeyParser
import com.google.crypto.tink.mac.AesCmacKey as AesCmacParams
import a1.Encoding
import a1.HmacKey
import a1.HmacParams
import android.content.Context
import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.EncoderConfig
import androidx.camera.video.internal.encoder.EncoderFactory
import androidx.camera.video.internal.encoder.EncoderImpl
import b1.AesCmacKeyManager
import com.google.android.gms.internal.measurement.s0_2
import com.google.android.gms.internal.play_billing.F1_2
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.datatransport.TransportRegistrar
import com.google.crypto.tink.proto.HmacKey as HmacProtoKey
import e2.Completion
import h1.SecretBytes
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.Executor
import components.LanguageSupportHandler as Executable
import components.RunnableTask as RunnerHolder
import o1.DefaultComponents
import w1.ModuleInfo
import w1.NativeLibraryInfo
import x1.Diagnostics
import z0.ClassBinding

// One shared implementation; `kind` selects the behaviour of the multi-purpose methods.
class ChannelHandler(val kind: Int) : MethodChannel.MethodCallHandler, Executable, KeyRegistry.Filter, KeyParser.Callback, Codec.Callback, EncoderFactory, TaskContinuation, com.it_nomads.fluttersecurestorage.ciphers.c_2, Completion, RecognitionModel.Listener, Diagnostics.Sink {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Every call gets the same NOT_SUPPORTED error with no details, whatever its method name
        // or arguments.
        result.error("NOT_SUPPORTED", "eKYC không hỗ trợ trên thiết bị POS (Android < 8.0)", null)
    }

    override fun create(container: RunnerHolder): Any? {
        // Kind 1 builds through TransportRegistrar from the container. Any other kind returns the
        // shared DefaultComponents instance.
        if (kind != 1) {
            return DefaultComponents.INSTANCE
        }
        return TransportRegistrar.b(container)
    }

    override fun createEncoder(executor: Executor, encoderConfig: EncoderConfig): Encoder {
        return EncoderImpl(executor, encoderConfig)
    }

    override fun parseKey(serialization: KeyData): Key {
        // This check sits before the try block, so a wrong type URL escapes as
        // IllegalArgumentException and is not converted.
        if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.HmacKey") {
            throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
        }

        return try {
            val proto = HmacProtoKey.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry())
            // Any version other than 0 is rejected. This GeneralSecurityException is not caught
            // below.
            if (proto.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }

            val builder = HmacParams.Builder()
            // Key size comes from the stored key bytes, so a 32-byte value gives keySize 32 and
            // the parameters agree with the material.
            builder.keySize = proto.keyValue.size()
            builder.tagSize = proto.params.tagSize
            builder.hash = Encoding.toHashType(proto.params.hash)
            builder.variant = Encoding.toVariant(serialization.outputPrefixType)
            val params = builder.build()

            val keyBuilder = HmacKey.Builder()
            keyBuilder.params = params
            val keyBytes = proto.keyValue.toByteArray()
            keyBuilder.keyMaterial = KeyMaterial(SecretBytes.wrap(keyBytes), 9)
            keyBuilder.keyId = serialization.keyId
            keyBuilder.build()
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        }
    }

    override fun g(context: Context): com.it_nomads.fluttersecurestorage.ciphers.a_2 {
        return com.it_nomads.fluttersecurestorage.ciphers.d(context)
    }

    override fun construct(): Any {
        // Kind 18 yields an insertion-ordered set, and any other kind yields an insertion-ordered
        // map.
        return if (kind != 18) LinkedHashMap<Any?, Any?>() else LinkedHashSet<Any?>()
    }

    override fun apply(value: Any?): Any {
        // Returns true when the cursor holds at least one row and false when it is empty. The
        // cursor is not moved.
        return (value as Cursor).count > 0
    }

    override fun then(task: Task<*>): Any {
        // Returns -1 whether the task succeeded or failed.
        return -1
    }

    override fun parse(reader: JsonReader): Any {
        // Every kind except 22 reads a module record here, and kind 22 uses the native-library
        // reader below. Unrecognised keys are skipped in both.
        if (kind != 22) {
            reader.beginObject()
            var name: String? = null
            var baseAddress = 0L
            var size = 0L
            var uuid: String? = null
            // These are presence flags: bit 1 marks that baseAddress was read and bit 2 marks
            // size. A real value of 0 still counts as present.
            var type = 0

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "baseAddress" -> { baseAddress = reader.nextLong(); type = type or 1 }
                    "size" -> { size = reader.nextLong(); type = type or 2 }
                    "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                    "uuid" -> {
                        // uuid is optional and stays null when absent.
                        val uuidBytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                        uuid = String(uuidBytes, Charsets.UTF_8)
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // Success needs type 3, meaning both numeric fields were read, plus a name. The uuid
            // may stay null.
            if (type == 3 && name != null) {
                return ModuleInfo(name, uuid, baseAddress, size)
            }

            // Each missing property is appended with a leading space. For example, a record with
            // only a name has type 0 and collects " baseAddress size".
            val sb = StringBuilder()
            if ((type and 1) == 0) sb.append(" baseAddress")
            if ((type and 2) == 0) sb.append(" size")
            if (name == null) sb.append(" name")
            throw IllegalStateException(MessageFormatter.join("Missing required properties:", sb))
        }

        reader.beginObject()
        var libraryName: String? = null
        var arch: String? = null
        var buildId: String? = null

        while (reader.hasNext()) {
            when (reader.nextName()) {
                "libraryName" -> libraryName = reader.nextString() ?: throw NullPointerException("Null libraryName")
                "arch" -> arch = reader.nextString() ?: throw NullPointerException("Null arch")
                "buildId" -> buildId = reader.nextString() ?: throw NullPointerException("Null buildId")
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        if (arch != null && libraryName != null && buildId != null) {
            return NativeLibraryInfo(arch, libraryName, buildId)
        }

        // Missing names are listed in the fixed order arch, libraryName, buildId, whatever order
        // the JSON used.
        val sb = StringBuilder()
        if (arch == null) sb.append(" arch")
        if (libraryName == null) sb.append(" libraryName")
        if (buildId == null) sb.append(" buildId")
        throw IllegalStateException(MessageFormatter.join("Missing required properties:", sb))
    }

    override fun extract(context: Context): String {
        // Gives the target SDK level as decimal text, such as "33", or an empty string when
        // applicationInfo is null.
        return context.applicationInfo?.targetSdkVersion?.toString() ?: ""
    }

    override fun constructPrimitive(key: Key): Any {
        val aesCmacParams = key as AesCmacParams
        val aesCmacKeyManager = AesCmacKeyManager()
        // Any key type other than AesCmacKey fails the cast above first. If the FIPS compatibility
        // check fails, a GeneralSecurityException is thrown.
        if (AesCmacKeyManager.fips.isCompatible()) {
            return aesCmacKeyManager
        }
        throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
    }

    companion object {
        @JvmStatic
        fun billingSizeSum(value: Int, first: Int, second: Int): Int {
            return F1_2.e(value) + first + second
        }

        @JvmStatic
        fun scaleAndOffset(value: Int, numerator: Int, denominator: Int, offset: Int): Int {
            // Multiplies before dividing, and the integer division truncates. For example, value
            // 10, numerator 3, denominator 4 and offset 1 give 30 / 4 = 7, then 8. A zero
            // denominator throws ArithmeticException, and large products can overflow Int.
            return value * numerator / denominator + offset
        }

        @JvmStatic
        fun appendNumber(number: Int, prefix: String): String {
            return StringBuilder(prefix).append(number).toString()
        }

        @JvmStatic
        fun appendToBuilder(i: Int, s: String, sb: StringBuilder): String {
            // The caller's builder is modified in place, so the result includes its earlier
            // contents. A builder holding "a" with s "b" and i 5 gives "ab5".
            sb.append(s)
            sb.append(i)
            return sb.toString()
        }

        @JvmStatic
        fun concat(first: String, second: String): String {
            return StringBuilder(first).append(second).toString()
        }

        @JvmStatic
        fun concatThree(first: String, second: String, third: String): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun singletonHashMap(key: Class<*>, value: ClassBinding): HashMap<Class<*>, ClassBinding> {
            val map = HashMap<Class<*>, ClassBinding>()
            map[key] = value
            return map
        }

        @JvmStatic
        fun <K, V> unmodifiableCopy(map: HashMap<K, V>): Map<K, V> {
            // The map is copied first, so later changes to the source do not show through. The
            // view throws UnsupportedOperationException on any mutation.
            return Collections.unmodifiableMap(HashMap(map))
        }

        @JvmStatic
        fun measurementSizeSum(value: Int, first: Int, second: Int, third: Int): Int {
            return s0_2.h(value) + first + second + third
        }

        @JvmStatic
        fun joinStrings(first: String, second: String): String {
            return first + second
        }

        @JvmStatic
        fun tinkSizeSum(value: Int, first: Int, second: Int, third: Int): Int {
            // Adds the unsigned 32-bit varint length of value to the other operands. That length
            // is 1 byte for 0 to 127, 2 for 128 to 16383 and 5 for any negative value, so value
            // 300 with 1, 2 and 3 gives 2 + 6 = 8.
            return com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third
        }
    }
}
