// Stand-in for androidx.webkit's WebViewCompat: a start-up callback told of the start-up result.
package androidx.webkit;

public class WebViewCompat {
    public interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult result);
    }

    public static void d(WebViewStartUpCallback callback, WebViewStartUpResult result) {
        callback.onSuccess(result);
    }

    /** Starts WebView up: with no WebView provider to load there is nothing to wait for, so it succeeds at once. */
    public static void b(WebViewStartUpConfig config, WebViewStartUpCallback callback, android.content.Context context) {
        callback.onSuccess(new WebViewStartUpResult() {
        });
    }
}
