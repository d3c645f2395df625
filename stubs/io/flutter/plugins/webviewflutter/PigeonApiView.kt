// Stand-in for webview_flutter's Pigeon API PigeonApiView (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiView : PigeonApi() {
    companion object {
        @JvmStatic fun b(api: PigeonApiView, message: Any?, reply: Reply<Any?>) = api.serve("b", message, reply)
    }
}
