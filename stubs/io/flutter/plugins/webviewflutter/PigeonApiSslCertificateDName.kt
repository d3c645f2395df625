// Stand-in for webview_flutter's Pigeon API PigeonApiSslCertificateDName (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiSslCertificateDName : PigeonApi() {
    companion object {
        @JvmStatic fun a(api: PigeonApiSslCertificateDName, message: Any?, reply: Reply<Any?>) = api.serve("a", message, reply)
        @JvmStatic fun b(api: PigeonApiSslCertificateDName, message: Any?, reply: Reply<Any?>) = api.serve("b", message, reply)
        @JvmStatic fun d(api: PigeonApiSslCertificateDName, message: Any?, reply: Reply<Any?>) = api.serve("d", message, reply)
    }
}
