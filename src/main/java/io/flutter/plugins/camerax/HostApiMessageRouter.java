/*
 * Adapts the channel's message handler interface to static per-API functions. One router holds an
 * api object and an index, and each incoming message is passed with its reply to the function that
 * the index selects. The api is stored untyped and cast to the matching API type only when a
 * message arrives, so a mismatched api fails at that point.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes host API messages to the static channel half selected by index. */
public final class HostApiMessageRouter implements BasicMessageChannel.MessageHandler {
    public final int index;
    public final Object api;

    public HostApiMessageRouter(Object api, int index) {
        this.index = index;
        this.api = api;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Index 8 stops orientation listening; any other value creates a fallback strategy.
        switch (this.index) {
            case 8:
                DeviceOrientationManagerHostApiChannels.handleStopListening((GeneratedCameraXLibrary.DeviceOrientationManagerHostApi) this.api, obj, reply);
                return;
            default:
                FallbackStrategyHostApiChannels.handleCreate((GeneratedCameraXLibrary.FallbackStrategyHostApi) this.api, obj, reply);
                return;
        }
    }
}
