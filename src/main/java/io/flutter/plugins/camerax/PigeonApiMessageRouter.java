/*
 * Implements a channel message handler that lets one class serve many Pigeon API channels. Each
 * instance stores an API object and an index, and each incoming message is passed with its reply
 * to the companion handler of the API type that the index selects. The api field is stored as
 * Object, so the type match is checked only when a message arrives and the case casts it. Twenty
 * handlers are reachable: indices 0 to 18 plus a default.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes channel messages to the companion handler selected by index. */
public final class PigeonApiMessageRouter implements BasicMessageChannel.MessageHandler {
    /**
     * Fixed at construction, it must agree with the runtime type of api; for example, index 13
     * needs a PigeonApiPreview.
     */
    public final int index;
    /**
     * Cast per case. A mismatched object throws ClassCastException at the first message, not at
     * construction.
     */
    public final Object api;

    public PigeonApiMessageRouter(Object api, int index) {
        this.index = index;
        this.api = api;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Each case casts, calls and returns, so one message reaches exactly one handler.
        switch (this.index) {
            case 0:
                ((PigeonApiCameraSelector.Companion) null).a((PigeonApiCameraSelector) this.api, obj, reply);
                return;
            case 1:
                ((PigeonApiCameraSize.Companion) null).a((PigeonApiCameraSize) this.api, obj, reply);
                return;
            case 2:
                ((PigeonApiCaptureRequest.Companion) null).a((PigeonApiCaptureRequest) this.api, obj, reply);
                return;
            case 3:
                ((PigeonApiCaptureRequestOptions.Companion) null).b((PigeonApiCaptureRequestOptions) this.api, obj, reply);
                return;
            case 4:
                ((PigeonApiDeviceOrientationManager.Companion) null).c((PigeonApiDeviceOrientationManager) this.api, obj, reply);
                return;
            case 5:
                ((PigeonApiDisplayOrientedMeteringPointFactory.Companion) null).a((PigeonApiDisplayOrientedMeteringPointFactory) this.api, obj, reply);
                return;
            case 6:
                ((PigeonApiFallbackStrategy.Companion) null).c((PigeonApiFallbackStrategy) this.api, obj, reply);
                return;
            case 7:
                ((PigeonApiFocusMeteringActionBuilder.Companion) null).e((PigeonApiFocusMeteringActionBuilder) this.api, obj, reply);
                return;
            case 8:
                ((PigeonApiImageAnalysis.Companion) null).b((PigeonApiImageAnalysis) this.api, obj, reply);
                return;
            case 9:
                ((PigeonApiImageCapture.Companion) null).e((PigeonApiImageCapture) this.api, obj, reply);
                return;
            case 10:
                ((PigeonApiImageProxy.Companion) null).b((PigeonApiImageProxy) this.api, obj, reply);
                return;
            case 11:
                ((PigeonApiMeteringPointFactory.Companion) null).b((PigeonApiMeteringPointFactory) this.api, obj, reply);
                return;
            case 12:
                ((PigeonApiPendingRecording.Companion) null).a((PigeonApiPendingRecording) this.api, obj, reply);
                return;
            case 13:
                ((PigeonApiPreview.Companion) null).d((PigeonApiPreview) this.api, obj, reply);
                return;
            case 14:
                ((PigeonApiProcessCameraProvider.Companion) null).e((PigeonApiProcessCameraProvider) this.api, obj, reply);
                return;
            case 15:
                ((PigeonApiQualitySelector.Companion) null).a((PigeonApiQualitySelector) this.api, obj, reply);
                return;
            case 16:
                ((PigeonApiRecording.Companion) null).b((PigeonApiRecording) this.api, obj, reply);
                return;
            case 17:
                ((PigeonApiResolutionStrategy.Companion) null).d((PigeonApiResolutionStrategy) this.api, obj, reply);
                return;
            case 18:
                ((PigeonApiSystemServicesManager.Companion) null).d((PigeonApiSystemServicesManager) this.api, obj, reply);
                return;
            // Index 19 and any value outside 0 to 18 land here, so api must then be a
            // PigeonApiVideoCapture.
            default:
                ((PigeonApiVideoCapture.Companion) null).a((PigeonApiVideoCapture) this.api, obj, reply);
                return;
        }
    }
}
