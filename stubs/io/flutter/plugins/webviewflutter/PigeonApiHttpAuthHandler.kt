// Stand-in for webview_flutter's Pigeon API PigeonApiHttpAuthHandler (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiHttpAuthHandler : PigeonApi() {
    companion object {
        @JvmStatic fun b(api: PigeonApiHttpAuthHandler, message: Any?, reply: Reply<Any?>) = api.serve("b", message, reply)
        @JvmStatic fun c(api: PigeonApiHttpAuthHandler, message: Any?, reply: Reply<Any?>) = api.serve("c", message, reply)
    }
}
