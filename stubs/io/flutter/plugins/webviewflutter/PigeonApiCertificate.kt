// Stand-in for webview_flutter's Pigeon API PigeonApiCertificate (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiCertificate : PigeonApi() {
    companion object {
        @JvmStatic fun a(api: PigeonApiCertificate, message: Any?, reply: Reply<Any?>) = api.serve("a", message, reply)
    }
}
