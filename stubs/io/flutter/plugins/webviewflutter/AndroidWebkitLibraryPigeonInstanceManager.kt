// Stand-in for webview_flutter's instance manager: the objects Dart holds strong references to, by id.
package io.flutter.plugins.webviewflutter

class AndroidWebkitLibraryPigeonInstanceManager {
    val instances = HashMap<Long, Any>()

    fun remove(identifier: Long): Any? = synchronized(instances) { instances.remove(identifier) }

    fun clear() = synchronized(instances) { instances.clear() }

    companion object {
        // Releases every instance the manager holds.
        @JvmStatic
        fun a(manager: AndroidWebkitLibraryPigeonInstanceManager) = manager.clear()
    }
}
