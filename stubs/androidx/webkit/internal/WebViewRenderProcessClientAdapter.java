// Stand-in for androidx.webkit's WebViewRenderProcessClientAdapter: hands an unresponsive renderer to the client.
package androidx.webkit.internal;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcessClient;

public class WebViewRenderProcessClientAdapter {
    public static void b(WebViewRenderProcessClient client, WebView view, WebViewRenderProcessImpl process) {
        client.onRenderProcessUnresponsive(view, process);
    }
}
