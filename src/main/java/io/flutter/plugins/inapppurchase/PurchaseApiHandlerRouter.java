package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

public final class PurchaseApiHandlerRouter implements BasicMessageChannel.MessageHandler {
  // Selects which channel handler onMessage() forwards to.
  public final int l;
  public final Messages.InAppPurchaseApi m;

  public PurchaseApiHandlerRouter(Messages.InAppPurchaseApi api, int kind) {
    this.l = kind;
    this.m = api;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    // Kind 0 forwards to m and 1 to e. Any other value goes to h, with message and reply passed
    // through unchanged.
    switch (l) {
      case 0:
        Messages.InAppPurchaseApi.m(m, message, reply);
        return;
      case 1:
        Messages.InAppPurchaseApi.e(m, message, reply);
        return;
      default:
        Messages.InAppPurchaseApi.h(m, message, reply);
        return;
    }
  }
}
