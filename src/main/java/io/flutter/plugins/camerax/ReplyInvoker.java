package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

/** Passes a result and the channel reply to the companion handler selected by index. */
public final class ReplyInvoker implements Function1<Object, Object> {
    public final int index;
    public final BasicMessageChannel.Reply reply;

    public ReplyInvoker(BasicMessageChannel.Reply reply, int index) {
        this.index = index;
        this.reply = reply;
    }

    @Override
    public Object invoke(Object result) {
        // Index 0 goes to the CameraControl handler; every other value goes to the
        // ProcessCameraProvider handler. result must be an o3.i or the cast throws.
        switch (this.index) {
            case 0:
                return ((PigeonApiCameraControl.Companion) null).c(this.reply, (o3.i) result);
            default:
                return ((PigeonApiProcessCameraProvider.Companion) null).c(this.reply, (o3.i) result);
        }
    }
}
