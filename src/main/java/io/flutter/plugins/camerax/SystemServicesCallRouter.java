package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

/** Passes a result to the callback handler selected by index. */
public final class SystemServicesCallRouter implements Function1<Object, Object> {
    public final int index;

    public final Object target;

    public SystemServicesCallRouter(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public Object invoke(Object result) {
        // Indices 0 and 1 cast target to a channel reply and result to o3.i. Any other index expects
        // a SystemServicesManagerProxyApi$SystemServicesManagerImpl$1 target and a ResultCompat;
        // otherwise the cast throws.
        switch (this.index) {
            case 0:
                return ((PigeonApiCameraControl.Companion) null).i((BasicMessageChannel.Reply) this.target, (o3.i) result);
            case 1:
                return ((PigeonApiSystemServicesManager.Companion) null).b((BasicMessageChannel.Reply) this.target, (o3.i) result);
            default:
                return SystemServicesManagerProxyApi$SystemServicesManagerImpl$1.a((SystemServicesManagerProxyApi$SystemServicesManagerImpl$1) this.target, (ResultCompat) result);
        }
    }
}
