// Stand-in for CameraX's DeferrableSurfaces helpers: b cancels a surface future no longer wanted.
package androidx.camera.core.impl;

import com.google.common.util.concurrent.ListenableFuture;

public final class DeferrableSurfaces {
    public static void b(ListenableFuture<?> future) {
        future.cancel(true);
    }
}
