// Stand-in for in_app_purchase's billing client factory: a user's choice of another billing system is
// passed to Dart through the callback API; Dart's failure to take it is logged. It grants nothing.
package io.flutter.plugins.inapppurchase;

import android.util.Log;

public class BillingClientFactoryImpl {
    public static void a(BillingClientFactoryImpl factory, Messages.InAppPurchaseCallbackApi callbackApi, q.n_2 details) {
        callbackApi.userSelectedAlternativeBilling(details, new Messages.VoidResult() {
            public void success() {
            }

            public void error(Throwable error) {
                Log.e("InAppPurchasePlugin", "userSelectedAlternativeBilling", error);
            }
        });
    }
}
