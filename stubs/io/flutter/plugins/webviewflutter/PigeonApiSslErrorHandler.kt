// Stand-in for webview_flutter's Pigeon API PigeonApiSslErrorHandler (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiSslErrorHandler : PigeonApi() {
    companion object {
        @JvmStatic fun a(api: PigeonApiSslErrorHandler, message: Any?, reply: Reply<Any?>) = api.serve("a", message, reply)
        @JvmStatic fun b(api: PigeonApiSslErrorHandler, message: Any?, reply: Reply<Any?>) = api.serve("b", message, reply)
    }
}
