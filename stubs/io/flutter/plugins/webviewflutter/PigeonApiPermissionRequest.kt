// Stand-in for webview_flutter's Pigeon API PigeonApiPermissionRequest (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiPermissionRequest : PigeonApi() {
    companion object {
        @JvmStatic fun b(api: PigeonApiPermissionRequest, message: Any?, reply: Reply<Any?>) = api.serve("b", message, reply)
    }
}
