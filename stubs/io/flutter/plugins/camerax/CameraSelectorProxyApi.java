// Stand-in for the camera plugin's CameraSelectorProxyApi: a filter that keeps one camera.
package io.flutter.plugins.camerax;

import androidx.camera.core.CameraInfo;

import java.util.ArrayList;
import java.util.List;

public class CameraSelectorProxyApi {
    public static List<CameraInfo> b(CameraInfo cameraInfo, List<CameraInfo> cameraInfos) {
        List<CameraInfo> kept = new ArrayList<>();
        for (CameraInfo info : cameraInfos) {
            if (info.equals(cameraInfo)) {
                kept.add(info);
            }
        }
        return kept;
    }
}
