package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

public final class PurchaseApiMessageRouter implements BasicMessageChannel.MessageHandler {
  // Selects which channel handler onMessage() forwards to.
  public final int l;
  public final Messages.InAppPurchaseApi m;

  public PurchaseApiMessageRouter(Messages.InAppPurchaseApi api, int kind) {
    this.l = kind;
    this.m = api;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    // Kind picks one of four InAppPurchaseApi handlers. 0, 1 and 2 map to b, o and g, and every
    // other value goes to j.
    switch (l) {
      case 0:
        Messages.InAppPurchaseApi.b(m, message, reply);
        return;
      case 1:
        Messages.InAppPurchaseApi.o(m, message, reply);
        return;
      case 2:
        Messages.InAppPurchaseApi.g(m, message, reply);
        return;
      default:
        Messages.InAppPurchaseApi.j(m, message, reply);
        return;
    }
  }
}
