/*
 * Keeps a pending result for a later billing response. A response on its own is sent to
 * MethodCallHandlerImpl.f, and a response with a list is sent to g, with the list passed on as
 * received.
 */
package io.flutter.plugins.inapppurchase;

import java.util.List;

/**
 * Holds one result and routes both billing responses to MethodCallHandlerImpl with it.
 */
public final class ListResponseRouter {
  public final Messages.Result result;

  public ListResponseRouter(Messages.Result result) {
    this.result = result;
  }

  public void a(com.android.billingclient.api.a_2 response) {
    MethodCallHandlerImpl.f(this.result, response);
  }

  public void b(com.android.billingclient.api.a_2 response, List list) {
    MethodCallHandlerImpl.g(this.result, response, list);
  }
}
