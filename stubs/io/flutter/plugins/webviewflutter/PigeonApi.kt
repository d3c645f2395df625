// Stand-in for webview_flutter's Pigeon host APIs: with no WebView behind them, a handler call answers with
// the error envelope of an unsupported call; an API that overrides handle answers [value].
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel.Reply

typealias R = Reply<Any?>

abstract class PigeonApi {
    // Every call fails here unless a subclass overrides handle, whereas webview_flutter's host
    // APIs pass the decoded arguments to the platform object and answer with its result.
    open fun handle(name: String, args: List<Any?>?): Any? = throw UnsupportedOperationException(javaClass.simpleName + "." + name)

    fun serve(name: String, message: Any?, reply: R) = replyWith(reply) { handle(name, message as List<Any?>?) }
}

internal fun replyWith(reply: R, block: () -> Any?) = reply.reply(
    try {
        arrayListOf(block())
    } catch (e: Throwable) {
        // The details slot is always null here, whereas Pigeon's generated Kotlin handlers put the
        // exception's cause and stack trace there, and give a plugin error's own code, message and
        // details.
        arrayListOf(e.javaClass.simpleName, e.toString(), null)
    }
)

open class PigeonApiCertificate : PigeonApi() {
    companion object {
        fun a(api: PigeonApiCertificate, m: Any?, r: R) = api.serve("a", m, r)
    }
}

open class PigeonApiClientCertRequest : PigeonApi() {
    companion object {
        fun a(api: PigeonApiClientCertRequest, m: Any?, r: R) = api.serve("a", m, r)
        fun b(api: PigeonApiClientCertRequest, m: Any?, r: R) = api.serve("b", m, r)
    }
}

open class PigeonApiCookieManager : PigeonApi() {
    companion object {
        fun a(api: PigeonApiCookieManager, m: Any?, r: R) = api.serve("a", m, r)
        fun b(api: PigeonApiCookieManager, m: Any?, r: R) = api.serve("b", m, r)
        fun d(api: PigeonApiCookieManager, m: Any?, r: R) = api.serve("d", m, r)
    }
}

open class PigeonApiCustomViewCallback : PigeonApi() {
    companion object {
        fun a(api: PigeonApiCustomViewCallback, m: Any?, r: R) = api.serve("a", m, r)
    }
}

open class PigeonApiDownloadListener : PigeonApi() {
    companion object {
        fun a(api: PigeonApiDownloadListener, m: Any?, r: R) = api.serve("a", m, r)
    }
}

open class PigeonApiFlutterAssetManager : PigeonApi() {
    companion object {
        fun a(api: PigeonApiFlutterAssetManager, m: Any?, r: R) = api.serve("a", m, r)
        fun b(api: PigeonApiFlutterAssetManager, m: Any?, r: R) = api.serve("b", m, r)
    }
}

open class PigeonApiHttpAuthHandler : PigeonApi() {
    companion object {
        fun b(api: PigeonApiHttpAuthHandler, m: Any?, r: R) = api.serve("b", m, r)
        fun c(api: PigeonApiHttpAuthHandler, m: Any?, r: R) = api.serve("c", m, r)
    }
}

open class PigeonApiJavaScriptChannel : PigeonApi() {
    companion object {
        fun a(api: PigeonApiJavaScriptChannel, m: Any?, r: R) = api.serve("a", m, r)
    }
}

open class PigeonApiPermissionRequest : PigeonApi() {
    companion object {
        fun b(api: PigeonApiPermissionRequest, m: Any?, r: R) = api.serve("b", m, r)
    }
}

open class PigeonApiSslCertificate : PigeonApi() {
    companion object {
        fun b(api: PigeonApiSslCertificate, m: Any?, r: R) = api.serve("b", m, r)
        fun d(api: PigeonApiSslCertificate, m: Any?, r: R) = api.serve("d", m, r)
        fun e(api: PigeonApiSslCertificate, m: Any?, r: R) = api.serve("e", m, r)
    }
}

open class PigeonApiSslCertificateDName : PigeonApi() {
    companion object {
        fun a(api: PigeonApiSslCertificateDName, m: Any?, r: R) = api.serve("a", m, r)
        fun b(api: PigeonApiSslCertificateDName, m: Any?, r: R) = api.serve("b", m, r)
        fun d(api: PigeonApiSslCertificateDName, m: Any?, r: R) = api.serve("d", m, r)
    }
}

open class PigeonApiSslError : PigeonApi() {
    companion object {
        fun b(api: PigeonApiSslError, m: Any?, r: R) = api.serve("b", m, r)
    }
}

open class PigeonApiSslErrorHandler : PigeonApi() {
    companion object {
        fun a(api: PigeonApiSslErrorHandler, m: Any?, r: R) = api.serve("a", m, r)
        fun b(api: PigeonApiSslErrorHandler, m: Any?, r: R) = api.serve("b", m, r)
    }
}

open class PigeonApiView : PigeonApi() {
    companion object {
        fun b(api: PigeonApiView, m: Any?, r: R) = api.serve("b", m, r)
    }
}

open class PigeonApiWebChromeClient : PigeonApi() {
    companion object {
        fun a(api: PigeonApiWebChromeClient, m: Any?, r: R) = api.serve("a", m, r)
    }
}

open class PigeonApiWebSettingsCompat : PigeonApi() {
    companion object {
        fun a(api: PigeonApiWebSettingsCompat, m: Any?, r: R) = api.serve("a", m, r)
    }
}

open class PigeonApiWebStorage : PigeonApi() {
    companion object {
        fun a(api: PigeonApiWebStorage, m: Any?, r: R) = api.serve("a", m, r)
        fun b(api: PigeonApiWebStorage, m: Any?, r: R) = api.serve("b", m, r)
    }
}

open class PigeonApiWebViewClient : PigeonApi() {
    companion object {
        fun b(api: PigeonApiWebViewClient, m: Any?, r: R) = api.serve("b", m, r)
    }
}

open class PigeonApiWebViewFeature : PigeonApi() {
    companion object {
        fun a(api: PigeonApiWebViewFeature, m: Any?, r: R) = api.serve("a", m, r)
    }
}
