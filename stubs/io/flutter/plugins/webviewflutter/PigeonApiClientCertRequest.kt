// Stand-in for webview_flutter's Pigeon API PigeonApiClientCertRequest (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiClientCertRequest : PigeonApi() {
    companion object {
        @JvmStatic fun a(api: PigeonApiClientCertRequest, message: Any?, reply: Reply<Any?>) = api.serve("a", message, reply)
        @JvmStatic fun b(api: PigeonApiClientCertRequest, message: Any?, reply: Reply<Any?>) = api.serve("b", message, reply)
    }
}
