package io.flutter.plugins.inapppurchase;

/**
 * Holds one result for both billing responses sent to MethodCallHandlerImpl.
 */
public final class DetailsResponseRouter {
  public final Messages.Result a;

  public DetailsResponseRouter(Messages.Result result) {
    this.a = result;
  }

  public void a(com.android.billingclient.api.a_2 response) {
    MethodCallHandlerImpl.d(this.a, response);
  }

  public void b(com.android.billingclient.api.a_2 response, q.b_2 details) {
    MethodCallHandlerImpl.h(this.a, response, details);
  }
}
