// Stand-in for androidx.webkit's WebViewRenderProcessImpl.
package androidx.webkit.internal;

import androidx.webkit.WebViewRenderProcess;

public class WebViewRenderProcessImpl extends WebViewRenderProcess {
}
