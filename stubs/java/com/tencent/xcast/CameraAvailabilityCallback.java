// Stand-in for the media engine's camera-availability tracker com.tencent.xcast.CameraAvailabilityCallback (not
// served): keeps which cameras the capture holds open.
package com.tencent.xcast;

import java.util.HashSet;
import java.util.Set;

public final class CameraAvailabilityCallback {
    private static final Set<String> activeCameras = new HashSet<>();

    private CameraAvailabilityCallback() {
    }

    public static synchronized void addActiveCamera(String cameraId) {
        activeCameras.add(cameraId);
    }

    public static synchronized void removeActiveCamera(String cameraId) {
        activeCameras.remove(cameraId);
    }
}
