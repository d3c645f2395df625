// Stand-in for androidx.webkit's WebViewStartUpResult: the outcome of a WebView start-up.
package androidx.webkit;

public interface WebViewStartUpResult {
}
