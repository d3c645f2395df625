/*
 * Implements a channel message handler that uses one class to forward messages for thirteen Pigeon
 * API channels. Each instance stores a proxy object and a fixed index. onMessage casts the proxy
 * to the API type the index selects, then passes it, the message and the reply to that API's
 * companion handler.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes channel messages to the companion handler selected by index. */
public final class ProxyMessageRouter implements BasicMessageChannel.MessageHandler {
    /**
     * Picks the handler and the expected proxy type together; for example, 4 requires a
     * PigeonApiObserver.
     */
    public final int index;
    /**
     * Typed as Object so one field fits every case. A mismatch with the index throws
     * ClassCastException when the message arrives.
     */
    public final Object proxy;

    public ProxyMessageRouter(Object proxy, int index) {
        this.index = index;
        this.proxy = proxy;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Each case returns after its single call, so exactly one companion handler sees each
        // message.
        switch (this.index) {
            case 0:
                ((PigeonApiFallbackStrategy.Companion) null).d((PigeonApiFallbackStrategy) this.proxy, obj, reply);
                return;
            case 1:
                ((PigeonApiImageAnalysis.Companion) null).a((PigeonApiImageAnalysis) this.proxy, obj, reply);
                return;
            case 2:
                ((PigeonApiImageCapture.Companion) null).d((PigeonApiImageCapture) this.proxy, obj, reply);
                return;
            case 3:
                ((PigeonApiLiveData.Companion) null).b((PigeonApiLiveData) this.proxy, obj, reply);
                return;
            case 4:
                ((PigeonApiObserver.Companion) null).a((PigeonApiObserver) this.proxy, obj, reply);
                return;
            case 5:
                ((PigeonApiPendingRecording.Companion) null).b((PigeonApiPendingRecording) this.proxy, obj, reply);
                return;
            case 6:
                ((PigeonApiQualitySelector.Companion) null).c((PigeonApiQualitySelector) this.proxy, obj, reply);
                return;
            case 7:
                ((PigeonApiRecorder.Companion) null).a((PigeonApiRecorder) this.proxy, obj, reply);
                return;
            case 8:
                ((PigeonApiRecording.Companion) null).c((PigeonApiRecording) this.proxy, obj, reply);
                return;
            case 9:
                ((PigeonApiResolutionSelector.Companion) null).a((PigeonApiResolutionSelector) this.proxy, obj, reply);
                return;
            case 10:
                ((PigeonApiResolutionStrategy.Companion) null).b((PigeonApiResolutionStrategy) this.proxy, obj, reply);
                return;
            case 11:
                ((PigeonApiSystemServicesManager.Companion) null).a((PigeonApiSystemServicesManager) this.proxy, obj, reply);
                return;
            // Index 12 and every value outside 0 to 11 reach PigeonApiVideoCapture, so the proxy
            // must then be one.
            default:
                ((PigeonApiVideoCapture.Companion) null).c((PigeonApiVideoCapture) this.proxy, obj, reply);
                return;
        }
    }
}
