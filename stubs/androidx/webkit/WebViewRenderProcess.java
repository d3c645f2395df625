// Stand-in for androidx.webkit's WebViewRenderProcess: a WebView's renderer.
package androidx.webkit;

/**
 * There is no terminate() here, unlike androidx.webkit's WebViewRenderProcess, which declares it.
 */
public abstract class WebViewRenderProcess {
}
