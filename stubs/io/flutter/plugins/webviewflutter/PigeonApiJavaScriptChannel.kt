// Stand-in for webview_flutter's Pigeon API PigeonApiJavaScriptChannel (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiJavaScriptChannel : PigeonApi() {
    companion object {
        @JvmStatic fun a(api: PigeonApiJavaScriptChannel, message: Any?, reply: Reply<Any?>) = api.serve("a", message, reply)
    }
}
