/*
 * Lets one object act as either the billing listener m_2 or a channel reply, forwarding to a
 * static method with both stored objects cast to the types that method needs. a passes the details
 * on to BillingClientFactoryImpl.a, and reply passes the received value to
 * InAppPurchaseCallbackApi.b.
 */
package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

import q.m_2;
import q.n_2;

/**
 * The field types depend on the caller. a() reads a billing factory and callback API, while
 * reply() reads a VoidResult and a String.
 */
public final class AlternativeBillingCallbackRouter implements m_2, BasicMessageChannel.Reply {
  public final Object target;
  public final Object extra;

  public AlternativeBillingCallbackRouter(Object target, Object extra) {
    this.target = target;
    this.extra = extra;
  }

  public void a(n_2 details) {
    BillingClientFactoryImpl.a((BillingClientFactoryImpl) target, (Messages.InAppPurchaseCallbackApi) extra, details);
  }

  @Override
  public void reply(Object value) {
    Messages.InAppPurchaseCallbackApi.b((Messages.VoidResult) target, (String) extra, value);
  }
}
