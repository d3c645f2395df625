// Stand-in for androidx.webkit's WebViewRenderProcessClient: told when a WebView's renderer stops answering.
package androidx.webkit;

import android.webkit.WebView;

public abstract class WebViewRenderProcessClient {
    /**
     * Only the unresponsive callback is declared, while androidx's client also has
     * onRenderProcessResponsive.
     */
    public abstract void onRenderProcessUnresponsive(WebView view, WebViewRenderProcess process);
}
