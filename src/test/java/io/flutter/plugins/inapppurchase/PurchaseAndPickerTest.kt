/*
 * Checks the image picker and in-app purchase routers against the members they reach, using the
 * stack-reading reachedFrom and routes helpers from the Firebase tests. Picker objects hand a path
 * to an ImagePickerDelegate whose callback records the caller, and billing routers answer a
 * Messages.Result. The alternative billing router is checked both as a sender to Dart and as the
 * reply that ends a VoidResult.
 */
package io.flutter.plugins.inapppurchase

import android.content.Intent
import android.net.Uri
import com.android.billingclient.api.a_2 as BillingResponse
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugins.firebase.reachedFrom
import io.flutter.plugins.firebase.routes
import io.flutter.plugins.imagepicker.ImagePickerDelegate
import io.flutter.plugins.imagepicker.ActivityResultRouter
import io.flutter.plugins.imagepicker.ActivityResultRunner
import io.flutter.plugins.imagepicker.PickerCallRouter
import io.flutter.plugins.imagepicker.PickerHandlerRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseAndPickerTest {
    private val purchases = object : Messages.InAppPurchaseApi {}
    private val picked = Intent().setData(Uri.parse("file:///sdcard/picked.jpg"))

    @Test
    fun pickerRunnablesAndListenersHandThePathOn() {
        var got: Any? = null
        lateinit var caller: Any
        // caller is lateinit because the callback is built before the objects it inspects. It must
        // be set to each object before that object runs.
        val delegate = ImagePickerDelegate { got = reachedFrom(caller) to it }
        // Each runner is paired with its expected member. Index 1 of ActivityResultRouter gets a
        // null intent and must deliver null to d; the others must pass on /sdcard/picked.jpg.
        val runs = listOf("f" to ActivityResultRunner(delegate, 1, picked, 0), "c" to ActivityResultRunner(delegate, 1, picked, 1),
            "a" to ActivityResultRouter(delegate, 1, picked, 0), "d" to ActivityResultRouter(delegate, 1, null, 1))
        for ((name, runnable) in runs) {
            caller = runnable
            runnable.run()
            assertEquals("ImagePickerDelegate.$name" to if (name == "d") null else "/sdcard/picked.jpg", got)
        }
        // Built from the delegate, PickerCallRouter and PickerHandlerRouter forward a ready path
        // to e and g.
        for ((name, listener) in listOf("e" to PickerCallRouter(delegate), "g" to PickerHandlerRouter(delegate))) {
            caller = listener
            listener.onPathReady("/p")
            assertEquals("ImagePickerDelegate.$name" to "/p", got)
        }
        val api = object : io.flutter.plugins.imagepicker.Messages.ImagePickerApi {
            override fun retrieveLostResults() = null
        }
        // Built from the API, the same classes act as message handlers: an empty message must
        // reach c or d and reply [null].
        for ((name, handler) in listOf("c" to PickerCallRouter(api), "d" to PickerHandlerRouter(api))) {
            handler.onMessage(listOf<Any?>()) { got = reachedFrom(handler) to it }
            assertEquals("Messages\$ImagePickerApi.$name" to listOf(null), got)
        }
    }

    @Test
    fun purchaseRoutersReachTheirHandlers() {
        val routers = mapOf<String, (Int) -> BasicMessageChannel.MessageHandler<Any?>>(
            "b o g j" to { PurchaseApiMessageRouter(purchases, it) }, "l d c k" to { PurchaseApiChannelRouter(purchases, it) },
            "m e h" to { PurchaseApiHandlerRouter(purchases, it) }, "n f i" to { PurchaseApiCallRouter(purchases, it) })
        // The router at index i must reply [null] from Messages$InAppPurchaseApi plus the name at
        // i; for example, index 2 of PurchaseApiChannelRouter reaches c.
        routes("Messages\$InAppPurchaseApi", routers)
    }

    @Test
    fun billingResponsesAnswerTheirResult() {
        val response = BillingResponse()
        val details = q.b_2()
        val product = q.f_2()
        var got: Any? = null
        lateinit var caller: Any
        val result = object : Messages.Result<Any?> {
            override fun success(result: Any?) { got = reachedFrom(caller) to result }
            override fun error(error: Throwable) {}
        }
        val handler = MethodCallHandlerImpl()
        // Each Triple holds the expected MethodCallHandlerImpl member, the object whose frame
        // reachedFrom looks for, and the call that starts it.
        val calls = listOf<Triple<String, Any, () -> Unit>>(
            ListResponseRouter(result).let { Triple("f", it) { it.a(response) } },
            ListResponseRouter(result).let { Triple("g", it) { it.b(response, listOf(1)) } },
            DetailsResponseRouter(result).let { Triple("d", it) { it.a(response) } },
            DetailsResponseRouter(result).let { Triple("h", it) { it.b(response, details) } },
            PurchasesResponseRouter(result).let { Triple("c", it) { it.a(response) } },
            PurchasesResponseRouter(result).let { Triple("e", it) { it.b(response, arrayListOf(2)) } },
            DetailsOrTokenResponseRouter(result).let { Triple("b", it) { it.a(response, product) } },
            DetailsOrTokenResponseRouter(result).let { Triple("a", it) { it.b(response, "token") } },
            HandlerListResponseRouter(handler, result).let { Triple("i", it) { it.a(response, arrayListOf(3)) } })
        // answers[n] goes with calls[n]. Calls passing only the response expect it alone, and the
        // rest expect a list of the response and the extra value, e.g. [response, [1]] for g.
        val answers = listOf(response, listOf(response, listOf(1)), response, listOf(response, details), response,
            listOf(response, listOf(2)), listOf(response, product), listOf(response, "token"), listOf(response, listOf(3)))
        calls.forEachIndexed { n, (name, holder, call) ->
            caller = holder
            call()
            assertEquals("MethodCallHandlerImpl.$name" to answers[n], got)
        }
    }

    @Test
    fun alternativeBillingChoiceReachesDartAndItsReplyTheResult() {
        val dart = DartExecutor()
        val toDart = ArrayList<Any?>()
        // Dart's side of the channel records each message and replies [null].
        BasicMessageChannel(dart.dartSide, "InAppPurchaseCallbackApi.userSelectedAlternativeBilling", StandardMessageCodec.INSTANCE)
            .setMessageHandler { message, reply -> toDart += message; reply.reply(listOf(null)) }
        // toDart is read right after, so delivery must finish before the call returns. The message
        // is a one-element list holding the argument.
        AlternativeBillingCallbackRouter(BillingClientFactoryImpl(), Messages.InAppPurchaseCallbackApi(dart)).a(q.n_2())
        assertTrue((toDart.single() as List<*>).single() is q.n_2)
        val outcomes = ArrayList<String>()
        val result = object : Messages.VoidResult {
            override fun success() { outcomes += "success" }
            override fun error(error: Throwable) {}
        }
        // With a result and a channel name, the router acts as a reply: [null] must end the
        // VoidResult with success, exactly once.
        AlternativeBillingCallbackRouter(result, "channel").reply(listOf(null))
        assertEquals(listOf("success"), outcomes)
    }
}
