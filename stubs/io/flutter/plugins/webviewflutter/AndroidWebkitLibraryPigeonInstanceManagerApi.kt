// Stand-in for webview_flutter's instance manager API: Dart drops one strong reference, or all of them.
package io.flutter.plugins.webviewflutter

class AndroidWebkitLibraryPigeonInstanceManagerApi {
    companion object {
        fun a(manager: AndroidWebkitLibraryPigeonInstanceManager, m: Any?, r: R) =
            replyWith(r) { manager.remove(((m as List<*>)[0] as Number).toLong()); null }

        fun b(manager: AndroidWebkitLibraryPigeonInstanceManager, m: Any?, r: R) = replyWith(r) { manager.clear(); null }
    }
}
