/*
 * Implements a channel reply that, when a reply object arrives, forwards it with a stored callback
 * to one of eighteen per-API static handlers, chosen by an index fixed at construction. Each
 * instance pairs a callback with an index, and reply makes a single switch over that index. The
 * index never changes after construction, so every reply through a given instance reaches the same
 * handler.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

/** Forwards channel replies to the handler selected by index. */
public final class CameraApiReplyRouter implements BasicMessageChannel.Reply {
    /**
     * Picks the target handler. Values 0 to 16 map to their listed cases, and any other value,
     * negatives included, falls to PigeonApiZoomState.
     */
    public final int index;

    /**
     * Handed unchanged to whichever handler the index selects. This class never invokes it.
     */
    public final Function1<Object, Object> callback;

    public CameraApiReplyRouter(Function1<Object, Object> callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void reply(Object obj) {
        // Each case returns right after its call, so exactly one handler sees each reply; for
        // example, index 13 reaches only PigeonApiRecording.
        switch (this.index) {
            case 0:
                CameraXLibraryPigeonInstanceManagerApi.a(this.callback, obj);
                return;
            case 1:
                PigeonApiAspectRatioStrategy.a(this.callback, obj);
                return;
            case 2:
                PigeonApiCamera2CameraControl.a(this.callback, obj);
                return;
            case 3:
                PigeonApiCamera2CameraInfo.a(this.callback, obj);
                return;
            case 4:
                PigeonApiCameraCharacteristics.a(this.callback, obj);
                return;
            case 5:
                PigeonApiCameraControl.a(this.callback, obj);
                return;
            case 6:
                PigeonApiCameraPermissionsError.a(this.callback, obj);
                return;
            case 7:
                PigeonApiCameraState.a(this.callback, obj);
                return;
            case 8:
                PigeonApiCaptureRequestKey.a(this.callback, obj);
                return;
            case 9:
                PigeonApiDeviceOrientationManager.a(this.callback, obj);
                return;
            case 10:
                PigeonApiExposureState.a(this.callback, obj);
                return;
            case 11:
                PigeonApiImageCapture.a(this.callback, obj);
                return;
            case 12:
                PigeonApiObserver.a(this.callback, obj);
                return;
            case 13:
                PigeonApiRecording.a(this.callback, obj);
                return;
            case 14:
                PigeonApiResolutionSelector.a(this.callback, obj);
                return;
            case 15:
                PigeonApiSystemServicesManager.a(this.callback, obj);
                return;
            case 16:
                PigeonApiVideoRecordEventFinalize.a(this.callback, obj);
                return;
            // There is no case for 17, so the default catches 17 and every out-of-range index
            // alike.
            default:
                PigeonApiZoomState.a(this.callback, obj);
                return;
        }
    }
}
