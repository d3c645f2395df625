// Stand-in for webview_flutter's Pigeon API PigeonApiWebChromeClient (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiWebChromeClient : PigeonApi() {
    companion object {
        @JvmStatic fun a(api: PigeonApiWebChromeClient, message: Any?, reply: Reply<Any?>) = api.serve("a", message, reply)
    }
}
