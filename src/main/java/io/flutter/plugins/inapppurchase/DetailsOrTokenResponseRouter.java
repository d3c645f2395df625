/*
 * Holds a pending Messages.Result so that either billing response can be answered through it
 * later. a sends the response and details to MethodCallHandlerImpl.b, and b sends the response and
 * token to MethodCallHandlerImpl.a.
 */
package io.flutter.plugins.inapppurchase;

/**
 * Holds one result and routes both billing responses to MethodCallHandlerImpl with it.
 */
public final class DetailsOrTokenResponseRouter {
  public final Messages.Result result;

  public DetailsOrTokenResponseRouter(Messages.Result result) {
    this.result = result;
  }

  public void a(com.android.billingclient.api.a_2 response, q.f_2 details) {
    MethodCallHandlerImpl.b(this.result, response, details);
  }

  public void b(com.android.billingclient.api.a_2 response, String token) {
    MethodCallHandlerImpl.a(this.result, response, token);
  }
}
