package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

public final class PurchaseApiCallRouter implements BasicMessageChannel.MessageHandler {
  // Selects which channel handler onMessage() forwards to.
  public final int l;
  public final Messages.InAppPurchaseApi m;

  public PurchaseApiCallRouter(Messages.InAppPurchaseApi api, int kind) {
    this.l = kind;
    this.m = api;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    // Kind 0 forwards to n and 1 to f. Any other value goes to i, with message and reply passed
    // through unchanged.
    switch (l) {
      case 0:
        Messages.InAppPurchaseApi.n(m, message, reply);
        return;
      case 1:
        Messages.InAppPurchaseApi.f(m, message, reply);
        return;
      default:
        Messages.InAppPurchaseApi.i(m, message, reply);
        return;
    }
  }
}
