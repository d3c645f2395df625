// Stand-in for webview_flutter's Pigeon API PigeonApiDownloadListener (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiDownloadListener : PigeonApi() {
    companion object {
        @JvmStatic fun a(api: PigeonApiDownloadListener, message: Any?, reply: Reply<Any?>) = api.serve("a", message, reply)
    }
}
