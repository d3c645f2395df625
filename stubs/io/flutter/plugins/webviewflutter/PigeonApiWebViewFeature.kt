// Stand-in for webview_flutter's Pigeon API PigeonApiWebViewFeature (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiWebViewFeature : PigeonApi() {
    companion object {
        @JvmStatic fun a(api: PigeonApiWebViewFeature, message: Any?, reply: Reply<Any?>) = api.serve("a", message, reply)
    }
}
