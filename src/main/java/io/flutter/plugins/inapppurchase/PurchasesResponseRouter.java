/*
 * Keeps a pending result until a billing purchases response arrives. a reports the response on its
 * own through MethodCallHandlerImpl.c, and b reports it with the purchase list through e.
 */
package io.flutter.plugins.inapppurchase;

import java.util.ArrayList;

/**
 * Holds one result and routes both billing responses to MethodCallHandlerImpl with it.
 */
public final class PurchasesResponseRouter {
  public final Messages.Result result;

  public PurchasesResponseRouter(Messages.Result result) {
    this.result = result;
  }

  public void a(com.android.billingclient.api.a_2 response) {
    MethodCallHandlerImpl.c(this.result, response);
  }

  public void b(com.android.billingclient.api.a_2 response, ArrayList purchases) {
    MethodCallHandlerImpl.e(this.result, response, purchases);
  }
}
