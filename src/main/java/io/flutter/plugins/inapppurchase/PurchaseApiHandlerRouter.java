package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Hands channel messages for the api fixed at construction to one of three static InAppPurchaseApi
 * handlers. This class reads neither the message nor the reply, and the chosen handler answers
 * through the reply. The final kind keeps an instance on a single handler.
 */
public final class PurchaseApiHandlerRouter implements BasicMessageChannel.MessageHandler {
  // Selects which channel handler onMessage() forwards to.
  public final int kind;
  public final Messages.InAppPurchaseApi api;

  public PurchaseApiHandlerRouter(Messages.InAppPurchaseApi api, int kind) {
    this.kind = kind;
    this.api = api;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    // Kind 0 forwards to m and 1 to e. Any other value goes to h, with message and reply passed
    // through unchanged.
    switch (kind) {
      case 0:
        Messages.InAppPurchaseApi.m(api, message, reply);
        return;
      case 1:
        Messages.InAppPurchaseApi.e(api, message, reply);
        return;
      default:
        Messages.InAppPurchaseApi.h(api, message, reply);
        return;
    }
  }
}
