// Stand-in for webview_flutter's Pigeon API PigeonApiCookieManager (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiCookieManager : PigeonApi() {
    companion object {
        @JvmStatic fun a(api: PigeonApiCookieManager, message: Any?, reply: Reply<Any?>) = api.serve("a", message, reply)
        @JvmStatic fun b(api: PigeonApiCookieManager, message: Any?, reply: Reply<Any?>) = api.serve("b", message, reply)
        @JvmStatic fun d(api: PigeonApiCookieManager, message: Any?, reply: Reply<Any?>) = api.serve("d", message, reply)
    }
}
