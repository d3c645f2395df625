package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Dispatches each incoming channel message to one of four static InAppPurchaseApi handlers, with
 * the api bound when the router is built. The router never inspects message or reply, and since
 * kind cannot change, every message an instance receives goes to the same handler.
 */
public final class PurchaseApiMessageRouter implements BasicMessageChannel.MessageHandler {
  // Selects which channel handler onMessage() forwards to.
  public final int kind;
  public final Messages.InAppPurchaseApi api;

  public PurchaseApiMessageRouter(Messages.InAppPurchaseApi api, int kind) {
    this.kind = kind;
    this.api = api;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    // Kind picks one of four InAppPurchaseApi handlers. 0, 1 and 2 map to b, o and g, and every
    // other value goes to j.
    switch (kind) {
      case 0:
        Messages.InAppPurchaseApi.b(api, message, reply);
        return;
      case 1:
        Messages.InAppPurchaseApi.o(api, message, reply);
        return;
      case 2:
        Messages.InAppPurchaseApi.g(api, message, reply);
        return;
      default:
        Messages.InAppPurchaseApi.j(api, message, reply);
        return;
    }
  }
}
