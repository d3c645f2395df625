// Stand-in for webview_flutter's Pigeon API base: with no WebView behind it, a handler call answers with
// the error envelope of an unsupported call; an API that overrides handle answers [value].
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

abstract class PigeonApi {
    open fun handle(name: String, args: List<Any?>?): Any? = throw UnsupportedOperationException(javaClass.simpleName + "." + name)

    fun serve(name: String, message: Any?, reply: Reply<Any?>) = replyWith(reply) { handle(name, message as List<Any?>?) }
}

internal fun replyWith(reply: Reply<Any?>, block: () -> Any?) = reply.reply(
    try {
        arrayListOf(block())
    } catch (e: Throwable) {
        arrayListOf(e.javaClass.simpleName, e.toString(), null)
    }
)
