package io.flutter.plugins.inapppurchase;

import java.util.List;

/**
 * Holds one result and routes both billing responses to MethodCallHandlerImpl with it.
 */
public final class ListResponseRouter {
  public final Messages.Result a;

  public ListResponseRouter(Messages.Result result) {
    this.a = result;
  }

  public void a(com.android.billingclient.api.a_2 response) {
    MethodCallHandlerImpl.f(this.a, response);
  }

  public void b(com.android.billingclient.api.a_2 response, List list) {
    MethodCallHandlerImpl.g(this.a, response, list);
  }
}
