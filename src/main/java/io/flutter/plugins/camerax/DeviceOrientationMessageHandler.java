/*
 * Implements a channel message handler that forwards each message and its reply, together with a
 * stored PigeonApiDeviceOrientationManager, to one of two companion handlers chosen by an index
 * fixed at construction.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes device orientation manager messages to the companion handler selected by index. */
public final class DeviceOrientationMessageHandler implements BasicMessageChannel.MessageHandler {
    public final int index;
    public final PigeonApiDeviceOrientationManager manager;

    public DeviceOrientationMessageHandler(PigeonApiDeviceOrientationManager pigeonApiDeviceOrientationManager, int index) {
        this.index = index;
        this.manager = pigeonApiDeviceOrientationManager;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.index) {
            case 0:
                ((PigeonApiDeviceOrientationManager.Companion) null).a(this.manager, obj, reply);
                return;
            // Every index except 0 goes to the d handler, so reaching the a handler requires
            // exactly 0.
            default:
                ((PigeonApiDeviceOrientationManager.Companion) null).d(this.manager, obj, reply);
                return;
        }
    }
}
