package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Forwards basic message channel traffic to one of four static InAppPurchaseApi handlers for the
 * api given at construction. The final kind fixes the handler for each instance. Message and reply
 * pass through unread, so decoding the message and sending the answer are left to the chosen
 * handler.
 */
public final class PurchaseApiChannelRouter implements BasicMessageChannel.MessageHandler {
  // Selects which channel handler onMessage() forwards to.
  public final int kind;
  public final Messages.InAppPurchaseApi api;

  public PurchaseApiChannelRouter(Messages.InAppPurchaseApi api, int kind) {
    this.kind = kind;
    this.api = api;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    // Kind picks one of four InAppPurchaseApi handlers. 0, 1 and 2 map to l, d and c, and every
    // other value goes to k.
    switch (kind) {
      case 0:
        Messages.InAppPurchaseApi.l(api, message, reply);
        return;
      case 1:
        Messages.InAppPurchaseApi.d(api, message, reply);
        return;
      case 2:
        Messages.InAppPurchaseApi.c(api, message, reply);
        return;
      default:
        Messages.InAppPurchaseApi.k(api, message, reply);
        return;
    }
  }
}
