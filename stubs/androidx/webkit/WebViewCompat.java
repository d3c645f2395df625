// Stand-in for androidx.webkit's WebViewCompat: a start-up callback told of the start-up result.
package androidx.webkit;

public class WebViewCompat {
    public interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult result);
    }

    public static void d(WebViewStartUpCallback callback, WebViewStartUpResult result) {
        callback.onSuccess(result);
    }
}
