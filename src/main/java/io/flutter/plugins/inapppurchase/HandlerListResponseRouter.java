package io.flutter.plugins.inapppurchase;

import java.util.ArrayList;

/**
 * Binds handler and result so that a later response and list reach MethodCallHandlerImpl.i
 * together.
 */
public final class HandlerListResponseRouter {
  public final MethodCallHandlerImpl a;
  public final Messages.Result b;

  public HandlerListResponseRouter(MethodCallHandlerImpl handler, Messages.Result result) {
    this.a = handler;
    this.b = result;
  }

  public final void a(com.android.billingclient.api.a_2 response, ArrayList list) {
    MethodCallHandlerImpl.i(this.a, this.b, response, list);
  }
}
