/*
 * Keeps a pending result so that a later billing response reaches MethodCallHandlerImpl with it. A
 * response on its own goes to d, and a response with details goes to h.
 */
package io.flutter.plugins.inapppurchase;

/**
 * Holds one result for both billing responses sent to MethodCallHandlerImpl.
 */
public final class DetailsResponseRouter {
  public final Messages.Result result;

  public DetailsResponseRouter(Messages.Result result) {
    this.result = result;
  }

  public void a(com.android.billingclient.api.a_2 response) {
    MethodCallHandlerImpl.d(this.result, response);
  }

  public void b(com.android.billingclient.api.a_2 response, q.b_2 details) {
    MethodCallHandlerImpl.h(this.result, response, details);
  }
}
