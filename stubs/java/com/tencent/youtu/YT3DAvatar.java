// Stand-in for the YouTu 3D avatar com.tencent.youtu.YT3DAvatar (native, not served; its library is loaded
// from the downloaded avatar model, which is not here): keeps the asset loaded; without an authorised licence
// (YTCommonInterface) each frame is refused.
package com.tencent.youtu;

import java.io.File;
import java.nio.ByteBuffer;

public class YT3DAvatar {
    public enum IMAGE_ROTATION { ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270 }

    public enum PIXEL_FORMAT { NV12, NV21, RGBA }

    private final String trackerBundle;
    private String asset;

    public YT3DAvatar(String workDir, String trackerBundle, String key, boolean debug) {
        this.trackerBundle = trackerBundle;
    }

    public static String getVersion() {
        return "stand-in";
    }

    /** 0 when the bundle's parameter file is there, else -1. */
    public int loadAsset(String bundlePath, String paramsFile) {
        if (!new File(bundlePath, paramsFile).isFile()) {
            return -1;
        }
        asset = bundlePath;
        return 0;
    }

    public int processFrame(ByteBuffer frame, PIXEL_FORMAT format, int width, int height, IMAGE_ROTATION rotation) {
        if (!YTCommonInterface.authorised || asset == null) {
            return YTCommonInterface.AUTH_REFUSED;
        }
        return 0;
    }

    public void destroy() {
        asset = null;
    }
}
