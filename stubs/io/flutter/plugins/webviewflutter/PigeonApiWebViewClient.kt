// Stand-in for webview_flutter's Pigeon API PigeonApiWebViewClient (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiWebViewClient : PigeonApi() {
    companion object {
        @JvmStatic fun b(api: PigeonApiWebViewClient, message: Any?, reply: Reply<Any?>) = api.serve("b", message, reply)
    }
}
