// Stand-in for webview_flutter's Pigeon API PigeonApiSslCertificate (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiSslCertificate : PigeonApi() {
    companion object {
        @JvmStatic fun b(api: PigeonApiSslCertificate, message: Any?, reply: Reply<Any?>) = api.serve("b", message, reply)
        @JvmStatic fun d(api: PigeonApiSslCertificate, message: Any?, reply: Reply<Any?>) = api.serve("d", message, reply)
        @JvmStatic fun e(api: PigeonApiSslCertificate, message: Any?, reply: Reply<Any?>) = api.serve("e", message, reply)
    }
}
