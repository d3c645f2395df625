// Stand-in for webview_flutter's Pigeon API PigeonApiSslError (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiSslError : PigeonApi() {
    companion object {
        @JvmStatic fun b(api: PigeonApiSslError, message: Any?, reply: Reply<Any?>) = api.serve("b", message, reply)
    }
}
