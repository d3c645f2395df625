// Stand-in for webview_flutter's Pigeon API PigeonApiCustomViewCallback (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiCustomViewCallback : PigeonApi() {
    companion object {
        @JvmStatic fun a(api: PigeonApiCustomViewCallback, message: Any?, reply: Reply<Any?>) = api.serve("a", message, reply)
    }
}
