package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

import q.m_2;
import q.n_2;

/**
 * The field types depend on the caller. a() reads a billing factory and callback API, while
 * reply() reads a VoidResult and a String.
 */
public final class AlternativeBillingCallbackRouter implements m_2, BasicMessageChannel.Reply {
  public final Object l;
  public final Object m;

  public AlternativeBillingCallbackRouter(Object billing, Object callback) {
    this.l = billing;
    this.m = callback;
  }

  public void a(n_2 details) {
    BillingClientFactoryImpl.a((BillingClientFactoryImpl) l, (Messages.InAppPurchaseCallbackApi) m, details);
  }

  @Override
  public void reply(Object value) {
    Messages.InAppPurchaseCallbackApi.b((Messages.VoidResult) l, (String) m, value);
  }
}
