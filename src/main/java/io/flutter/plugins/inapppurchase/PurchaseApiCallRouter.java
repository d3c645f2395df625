/*
 * Routes messages that arrive on a basic message channel to one of three static InAppPurchaseApi
 * handlers, for the api fixed at construction. kind is final, so an instance always forwards to
 * the same handler, and an unlisted kind, whether negative or large, is not rejected.
 */
package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

public final class PurchaseApiCallRouter implements BasicMessageChannel.MessageHandler {
  // Selects which channel handler onMessage() forwards to.
  public final int kind;
  public final Messages.InAppPurchaseApi api;

  public PurchaseApiCallRouter(Messages.InAppPurchaseApi api, int kind) {
    this.kind = kind;
    this.api = api;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    // Kind 0 forwards to n and 1 to f. Any other value goes to i, with message and reply passed
    // through unchanged.
    switch (kind) {
      case 0:
        Messages.InAppPurchaseApi.n(api, message, reply);
        return;
      case 1:
        Messages.InAppPurchaseApi.f(api, message, reply);
        return;
      default:
        Messages.InAppPurchaseApi.i(api, message, reply);
        return;
    }
  }
}
