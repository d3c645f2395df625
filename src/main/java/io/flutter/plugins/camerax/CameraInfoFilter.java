/*
 * Adapts a single CameraInfo into a CameraX camera filter by delegating each filter call, with its
 * candidate list, to CameraSelectorProxyApi.b.
 */
package io.flutter.plugins.camerax;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;

import java.util.List;

public final class CameraInfoFilter implements CameraFilter {

    public final CameraInfo cameraInfo;

    public CameraInfoFilter(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final List filter(List list) {
        return CameraSelectorProxyApi.b(this.cameraInfo, list);
    }
}
