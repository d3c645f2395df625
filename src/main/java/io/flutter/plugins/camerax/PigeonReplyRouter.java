/*
 * Implements both a channel reply and a permissions result listener around one stored callback.
 * reply switches on an index fixed at construction to pass the reply object and callback to one of
 * eleven per-API static handlers. onResult ignores the index and always forwards the permission
 * outcome and the callback to SystemServicesManagerProxyApi.b.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

/** Forwards channel replies and permission results to the handler selected by index. */
public final class PigeonReplyRouter implements BasicMessageChannel.Reply, SystemServicesManager.PermissionsResultListener {
    /**
     * Read only by reply. Index 10 and any value outside 0 to 9 reach
     * PigeonApiVideoRecordEventStart.
     */
    public final int index;

    /**
     * Shared by both roles and passed unchanged to whichever handler runs.
     */
    public final Function1<Object, Object> callback;

    public PigeonReplyRouter(Function1<Object, Object> callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void reply(Object obj) {
        switch (this.index) {
            case 0:
                PigeonApiCameraCharacteristicsKey.a(this.callback, obj);
                return;
            case 1:
                PigeonApiCameraInfo.a(this.callback, obj);
                return;
            case 2:
                PigeonApiFocusMeteringActionBuilder.a(this.callback, obj);
                return;
            case 3:
                PigeonApiImageAnalysis.a(this.callback, obj);
                return;
            case 4:
                PigeonApiLiveData.a(this.callback, obj);
                return;
            case 5:
                PigeonApiMeteringPoint.a(this.callback, obj);
                return;
            case 6:
                PigeonApiPreview.a(this.callback, obj);
                return;
            case 7:
                PigeonApiResolutionInfo.a(this.callback, obj);
                return;
            case 8:
                PigeonApiResolutionStrategy.a(this.callback, obj);
                return;
            case 9:
                PigeonApiVideoRecordEvent.a(this.callback, obj);
                return;
            default:
                PigeonApiVideoRecordEventStart.a(this.callback, obj);
                return;
        }
    }

    /**
     * The index plays no part here, so an instance used only as a permissions listener can carry
     * any index.
     */
    @Override
    public void onResult(boolean granted, CameraPermissionsError cameraPermissionsError) {
        SystemServicesManagerProxyApi.b(this.callback, granted, cameraPermissionsError);
    }
}
