// Stand-in for webview_flutter's Pigeon API PigeonApiWebStorage (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiWebStorage : PigeonApi() {
    companion object {
        @JvmStatic fun a(api: PigeonApiWebStorage, message: Any?, reply: Reply<Any?>) = api.serve("a", message, reply)
        @JvmStatic fun b(api: PigeonApiWebStorage, message: Any?, reply: Reply<Any?>) = api.serve("b", message, reply)
    }
}
