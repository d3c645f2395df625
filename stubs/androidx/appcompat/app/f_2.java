// Stand-in for appcompat's back callback.
package androidx.appcompat.app;

import android.window.OnBackInvokedCallback;

public class f_2 implements OnBackInvokedCallback {
    @Override
    public void onBackInvoked() {
    }
}
