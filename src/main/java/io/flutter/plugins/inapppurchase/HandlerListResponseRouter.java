/*
 * Defers completing a pending call. The handler and result are fixed at construction, and a later
 * billing response with its list is forwarded with them, in that argument order, to the handler's
 * static method i.
 */
package io.flutter.plugins.inapppurchase;

import java.util.ArrayList;

/**
 * Binds handler and result so that a later response and list reach MethodCallHandlerImpl.i
 * together.
 */
public final class HandlerListResponseRouter {
  public final MethodCallHandlerImpl handler;
  public final Messages.Result result;

  public HandlerListResponseRouter(MethodCallHandlerImpl handler, Messages.Result result) {
    this.handler = handler;
    this.result = result;
  }

  public final void a(com.android.billingclient.api.a_2 response, ArrayList list) {
    MethodCallHandlerImpl.i(this.handler, this.result, response, list);
  }
}
