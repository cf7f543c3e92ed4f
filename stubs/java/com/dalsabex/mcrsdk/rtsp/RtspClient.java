// Stand-in for Hikvision MCRSDK's RtspClient (renamed package com.dalsabex.mcrsdk.rtsp, native RTSP library; not served): only the library set-up the app calls.
package com.dalsabex.mcrsdk.rtsp;

public class RtspClient {

    private static boolean libReady;

    public static boolean initLib() {
        libReady = true;
        return true;
    }

    public static boolean isLibReady() {
        return libReady;
    }
}
