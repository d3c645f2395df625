// Stand-in for webview_flutter's Pigeon API PigeonApiWebSettingsCompat (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiWebSettingsCompat : PigeonApi() {
    companion object {
        @JvmStatic fun a(api: PigeonApiWebSettingsCompat, message: Any?, reply: Reply<Any?>) = api.serve("a", message, reply)
    }
}
