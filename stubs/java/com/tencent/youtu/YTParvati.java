// Stand-in for the YouTu beauty filter com.tencent.youtu.YTParvati (native, not served): keeps the effects,
// colour tables and rotation it is given; without an authorised licence (YTCommonInterface) it renders
// nothing and each frame is refused, as the SDK does.
package com.tencent.youtu;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class YTParvati {
    private static Context appContext;
    private final Map<Integer, Integer> effects = new HashMap<>();
    private final Map<Integer, String> luts = new HashMap<>();
    private int rotate;

    public static void GlobalInitYTParvati(Context context) {
        appContext = context.getApplicationContext();
    }

    public void addEffect(int effect, int value) {
        effects.put(effect, value);
    }

    public void addLut(int lut, String path) {
        luts.put(lut, path);
    }

    public void setRotate(int degrees) {
        rotate = degrees;
    }

    /** 0 when the frame was rendered; the licence error when the SDK is not authorised. */
    public int doRender(int width, int height, ByteBuffer frame) {
        if (appContext == null || !YTCommonInterface.authorised) {
            return YTCommonInterface.AUTH_REFUSED;
        }
        return 0;
    }
}
