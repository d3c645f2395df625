/*
 * Implements a channel message handler that passes each incoming message and its reply, together
 * with a stored PigeonApiCameraControl, to one of two companion handlers picked by an index fixed
 * at construction.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes channel messages to the companion handler selected by index. */
public final class CameraControlMessageHandler implements BasicMessageChannel.MessageHandler {
    public final int index;
    public final PigeonApiCameraControl control;

    public CameraControlMessageHandler(PigeonApiCameraControl pigeonApiCameraControl, int index) {
        this.index = index;
        this.control = pigeonApiCameraControl;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.index) {
            case 0:
                ((PigeonApiCameraControl.Companion) null).g(this.control, obj, reply);
                return;
            // Any index other than 0 reaches the a handler, not only 1.
            default:
                ((PigeonApiCameraControl.Companion) null).a(this.control, obj, reply);
                return;
        }
    }
}
