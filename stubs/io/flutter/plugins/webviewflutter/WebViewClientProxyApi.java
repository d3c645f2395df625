// Stand-in for the WebView plugin's WebViewClient proxy API.
package io.flutter.plugins.webviewflutter;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public class WebViewClientProxyApi {
    public static class WebViewClientImpl {
        /** An SSL error is not let through: the load is cancelled, as WebViewClient does by default. */
        public static void f(WebViewClientImpl client, WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        /** A page load is reported to Dart; with no Dart WebView client, nothing is sent. */
        public static void v(WebViewClientImpl client, WebView view, String url) {
        }

        /** A client certificate request gets no certificate: it is cancelled, as WebViewClient does by default. */
        public static void p(WebViewClientImpl client, WebView view, android.webkit.ClientCertRequest request) {
            request.cancel();
        }
    }

    public static class WebViewClientCompatImpl {
        /** A page's resource request is reported to Dart; with no Dart WebView client, nothing is sent. */
        public static void s(WebViewClientCompatImpl client, WebView view, android.webkit.WebResourceRequest request) {
        }

        /** A page load is reported to Dart; with no Dart WebView client, nothing is sent. */
        public static void i(WebViewClientCompatImpl client, WebView view, String url) {
        }

        /** An HTTP auth request gets no credentials: it is cancelled, as WebViewClient does by default. */
        public static void b(WebViewClientCompatImpl client, WebView view, android.webkit.HttpAuthHandler handler, String host, String realm) {
            handler.cancel();
        }
    }
}
