// Stand-in for the media engine's GL view helper com.tencent.xcast.GLViewHelper (native renderer, not served):
// keeps the debug flags the meeting screen sets.
package com.tencent.xcast;

public final class GLViewHelper {
    private static int debugFlags;

    private GLViewHelper() {
    }

    public static void setDebugFlags(int flags) {
        debugFlags = flags;
    }
}
