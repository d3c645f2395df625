/*
 * Implements both a channel message handler and a channel reply, so one class can serve many host
 * API channels and Flutter API callbacks. Each instance stores an API or reply object and an
 * index. onMessage switches on the index to pass the message and reply to a host handler, and
 * reply switches on it to pass the reply object to a Flutter API reply handler. No index is listed
 * in both switches, and whichever method runs casts api to the type its case expects.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes host API messages and Flutter API replies to the handler selected by index. */
public final class PigeonChannelRouter implements BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply {
    /**
     * Drives both the onMessage case and the reply case. The highest listed value is 28, and
     * anything unlisted takes each method's default.
     */
    public final int index;
    /**
     * Stored as Object because it may be a host API, an instance manager, a Pigeon API or a
     * Flutter API reply. Each case casts it, throwing ClassCastException on a mismatch.
     */
    public final Object api;

    public PigeonChannelRouter(Object api, int index) {
        this.index = index;
        this.api = api;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Indices 1, 4, 6, 8 and 15 have no case here. If onMessage is called with one of them, it
        // falls to the default and casts api to PigeonApiImageAnalysis.
        switch (this.index) {
            case 0:
                ((CameraXLibraryPigeonInstanceManagerApi.Companion) null).a((CameraXLibraryPigeonInstanceManager) this.api, obj, reply);
                return;
            case 2:
                GeneratedCameraXLibrary.Camera2CameraControlHostApi.b((GeneratedCameraXLibrary.Camera2CameraControlHostApi) this.api, obj, reply);
                return;
            case 3:
                Camera2CameraInfoHostApiChannels.c((GeneratedCameraXLibrary.Camera2CameraInfoHostApi) this.api, obj, reply);
                return;
            case 5:
                CameraInfoHostApiChannels.e((GeneratedCameraXLibrary.CameraInfoHostApi) this.api, obj, reply);
                return;
            case 7:
                DeviceOrientationManagerHostApiChannels.handleStartListening((GeneratedCameraXLibrary.DeviceOrientationManagerHostApi) this.api, obj, reply);
                return;
            case 9:
                FocusMeteringResultHostApiChannels.b((GeneratedCameraXLibrary.FocusMeteringResultHostApi) this.api, obj, reply);
                return;
            case 10:
                ImageAnalysisHostApiChannels.e((GeneratedCameraXLibrary.ImageAnalysisHostApi) this.api, obj, reply);
                return;
            case 11:
                GeneratedCameraXLibrary.ImageCaptureHostApi.e((GeneratedCameraXLibrary.ImageCaptureHostApi) this.api, obj, reply);
                return;
            case 12:
                InstanceManagerHostApiChannels.b((GeneratedCameraXLibrary.InstanceManagerHostApi) this.api, obj, reply);
                return;
            case 13:
                LiveDataHostApiChannels.b((GeneratedCameraXLibrary.LiveDataHostApi) this.api, obj, reply);
                return;
            case 14:
                MeteringPointHostApiChannels.c((GeneratedCameraXLibrary.MeteringPointHostApi) this.api, obj, reply);
                return;
            case 16:
                GeneratedCameraXLibrary.ProcessCameraProviderHostApi.d((GeneratedCameraXLibrary.ProcessCameraProviderHostApi) this.api, obj, reply);
                return;
            case 17:
                QualitySelectorHostApiChannels.b((GeneratedCameraXLibrary.QualitySelectorHostApi) this.api, obj, reply);
                return;
            case 18:
                RecorderHostApiChannels.c((GeneratedCameraXLibrary.RecorderHostApi) this.api, obj, reply);
                return;
            case 19:
                RecordingHostApiChannels.b((GeneratedCameraXLibrary.RecordingHostApi) this.api, obj, reply);
                return;
            case 20:
                ResolutionFilterHostApiChannels.b((GeneratedCameraXLibrary.ResolutionFilterHostApi) this.api, obj, reply);
                return;
            case 21:
                GeneratedCameraXLibrary.SystemServicesHostApi.b((GeneratedCameraXLibrary.SystemServicesHostApi) this.api, obj, reply);
                return;
            case 22:
                VideoCaptureHostApiChannels.c((GeneratedCameraXLibrary.VideoCaptureHostApi) this.api, obj, reply);
                return;
            // From 23 on, cases reach PigeonApi companion handlers rather than
            // GeneratedCameraXLibrary host API handlers.
            case 23:
                ((PigeonApiAspectRatioStrategy.Companion) null).d((PigeonApiAspectRatioStrategy) this.api, obj, reply);
                return;
            case 24:
                ((PigeonApiCameraControl.Companion) null).b((PigeonApiCameraControl) this.api, obj, reply);
                return;
            case 25:
                ((PigeonApiCameraInfo.Companion) null).a((PigeonApiCameraInfo) this.api, obj, reply);
                return;
            case 26:
                ((PigeonApiCameraSelector.Companion) null).c((PigeonApiCameraSelector) this.api, obj, reply);
                return;
            case 27:
                ((PigeonApiDeviceOrientationManager.Companion) null).e((PigeonApiDeviceOrientationManager) this.api, obj, reply);
                return;
            case 28:
                ((PigeonApiFallbackStrategy.Companion) null).a((PigeonApiFallbackStrategy) this.api, obj, reply);
                return;
            // Index 29 and above, negatives and the unlisted indices all reach the
            // PigeonApiImageAnalysis handler here.
            default:
                ((PigeonApiImageAnalysis.Companion) null).c((PigeonApiImageAnalysis) this.api, obj, reply);
                return;
        }
    }

    @Override
    public void reply(Object obj) {
        // Only 1, 4, 6 and 8 have cases, and each casts api to that Flutter API's Reply type.
        switch (this.index) {
            case 1:
                GeneratedCameraXLibrary.AnalyzerFlutterApi.b((GeneratedCameraXLibrary.AnalyzerFlutterApi.Reply) this.api, obj);
                return;
            case 4:
                GeneratedCameraXLibrary.CameraInfoFlutterApi.a((GeneratedCameraXLibrary.CameraInfoFlutterApi.Reply) this.api, obj);
                return;
            case 6:
                GeneratedCameraXLibrary.CameraStateErrorFlutterApi.a((GeneratedCameraXLibrary.CameraStateErrorFlutterApi.Reply) this.api, obj);
                return;
            case 8:
                GeneratedCameraXLibrary.ExposureStateFlutterApi.a((GeneratedCameraXLibrary.ExposureStateFlutterApi.Reply) this.api, obj);
                return;
            // Every other index, including 15, reaches PendingRecordingFlutterApi, so api must
            // then be its Reply.
            default:
                GeneratedCameraXLibrary.PendingRecordingFlutterApi.a((GeneratedCameraXLibrary.PendingRecordingFlutterApi.Reply) this.api, obj);
                return;
        }
    }
}
