package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

public final class PurchaseApiChannelRouter implements BasicMessageChannel.MessageHandler {
  // Selects which channel handler onMessage() forwards to.
  public final int l;
  public final Messages.InAppPurchaseApi m;

  public PurchaseApiChannelRouter(Messages.InAppPurchaseApi api, int kind) {
    this.l = kind;
    this.m = api;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    // Kind picks one of four InAppPurchaseApi handlers. 0, 1 and 2 map to l, d and c, and every
    // other value goes to k.
    switch (l) {
      case 0:
        Messages.InAppPurchaseApi.l(m, message, reply);
        return;
      case 1:
        Messages.InAppPurchaseApi.d(m, message, reply);
        return;
      case 2:
        Messages.InAppPurchaseApi.c(m, message, reply);
        return;
      default:
        Messages.InAppPurchaseApi.k(m, message, reply);
        return;
    }
  }
}
