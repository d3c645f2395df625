// Stand-in for webview_flutter's instance manager API: Dart drops one strong reference, or all of them.
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

class AndroidWebkitLibraryPigeonInstanceManagerApi {
    companion object {
        @JvmStatic
        fun a(manager: AndroidWebkitLibraryPigeonInstanceManager, message: Any?, reply: Reply<Any?>) =
            replyWith(reply) { manager.remove(((message as List<*>)[0] as Number).toLong()); null }

        @JvmStatic
        fun b(manager: AndroidWebkitLibraryPigeonInstanceManager, message: Any?, reply: Reply<Any?>) =
            replyWith(reply) { manager.clear(); null }
    }
}
