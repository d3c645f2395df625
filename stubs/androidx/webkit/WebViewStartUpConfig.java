// Stand-in for androidx.webkit's WebViewStartUpConfig.
package androidx.webkit;

public class WebViewStartUpConfig {
}
