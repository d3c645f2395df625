/*
 * Implements a channel message handler that serves many Pigeon API channels with one class. Each
 * instance holds a receiver and an index. onMessage casts the receiver to the API type the index
 * selects, then passes it, the incoming message and its reply to that API's companion handler.
 * Indices 0 to 17 each name one API, and any other value reaches the video record event listener
 * handler, giving nineteen handlers in all.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes channel messages to the companion handler selected by index. */
public final class PigeonHandlerRouter implements BasicMessageChannel.MessageHandler {
    /**
     * Must match the receiver's runtime type; for example, 11 needs a
     * PigeonApiProcessCameraProvider. The pairing is not checked until a message arrives.
     */
    public final int index;
    /**
     * Cast per case, so a wrong type throws ClassCastException from onMessage rather than from the
     * constructor.
     */
    public final Object receiver;

    public PigeonHandlerRouter(Object receiver, int index) {
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Each case makes one call per message and returns immediately, so cases never fall
        // through.
        switch (this.index) {
            case 0:
                ((PigeonApiCameraSelector.Companion) null).b((PigeonApiCameraSelector) this.receiver, obj, reply);
                return;
            case 1:
                ((PigeonApiCaptureRequestOptions.Companion) null).a((PigeonApiCaptureRequestOptions) this.receiver, obj, reply);
                return;
            case 2:
                ((PigeonApiDeviceOrientationManager.Companion) null).b((PigeonApiDeviceOrientationManager) this.receiver, obj, reply);
                return;
            case 3:
                ((PigeonApiFallbackStrategy.Companion) null).b((PigeonApiFallbackStrategy) this.receiver, obj, reply);
                return;
            case 4:
                ((PigeonApiFocusMeteringActionBuilder.Companion) null).c((PigeonApiFocusMeteringActionBuilder) this.receiver, obj, reply);
                return;
            case 5:
                ((PigeonApiImageAnalysis.Companion) null).d((PigeonApiImageAnalysis) this.receiver, obj, reply);
                return;
            case 6:
                ((PigeonApiImageCapture.Companion) null).c((PigeonApiImageCapture) this.receiver, obj, reply);
                return;
            case 7:
                ((PigeonApiImageProxyUtils.Companion) null).a((PigeonApiImageProxyUtils) this.receiver, obj, reply);
                return;
            case 8:
                ((PigeonApiLiveData.Companion) null).c((PigeonApiLiveData) this.receiver, obj, reply);
                return;
            case 9:
                ((PigeonApiMeteringPointFactory.Companion) null).a((PigeonApiMeteringPointFactory) this.receiver, obj, reply);
                return;
            case 10:
                ((PigeonApiPreview.Companion) null).f((PigeonApiPreview) this.receiver, obj, reply);
                return;
            case 11:
                ((PigeonApiProcessCameraProvider.Companion) null).g((PigeonApiProcessCameraProvider) this.receiver, obj, reply);
                return;
            case 12:
                ((PigeonApiRecorder.Companion) null).d((PigeonApiRecorder) this.receiver, obj, reply);
                return;
            case 13:
                ((PigeonApiRecording.Companion) null).a((PigeonApiRecording) this.receiver, obj, reply);
                return;
            case 14:
                ((PigeonApiResolutionFilter.Companion) null).a((PigeonApiResolutionFilter) this.receiver, obj, reply);
                return;
            case 15:
                ((PigeonApiResolutionSelector.Companion) null).b((PigeonApiResolutionSelector) this.receiver, obj, reply);
                return;
            case 16:
                ((PigeonApiResolutionStrategy.Companion) null).a((PigeonApiResolutionStrategy) this.receiver, obj, reply);
                return;
            case 17:
                ((PigeonApiSystemServicesManager.Companion) null).c((PigeonApiSystemServicesManager) this.receiver, obj, reply);
                return;
            // Index 18 and any value outside 0 to 17 reach PigeonApiVideoRecordEventListener, so
            // the receiver must then be one.
            default:
                ((PigeonApiVideoRecordEventListener.Companion) null).a((PigeonApiVideoRecordEventListener) this.receiver, obj, reply);
                return;
        }
    }
}
