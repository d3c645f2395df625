// Stand-in for webview_flutter's Pigeon API PigeonApiFlutterAssetManager (see PigeonApi).
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

open class PigeonApiFlutterAssetManager : PigeonApi() {
    companion object {
        @JvmStatic fun a(api: PigeonApiFlutterAssetManager, message: Any?, reply: Reply<Any?>) = api.serve("a", message, reply)
        @JvmStatic fun b(api: PigeonApiFlutterAssetManager, message: Any?, reply: Reply<Any?>) = api.serve("b", message, reply)
    }
}
