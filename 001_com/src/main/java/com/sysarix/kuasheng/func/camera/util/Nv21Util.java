package com.sysarix.kuasheng.func.camera.util;

import android.graphics.Bitmap;

/**
 * Camera preview frames (NV21: a Y plane, then interleaved V and U at half resolution) as bitmaps.
 */
public class Nv21Util {

    public static Bitmap toBitmap(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        int frame = width * height;
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) {
                int y = Math.max(0, (nv21[r * width + c] & 0xff) - 16);
                int uv = frame + (r >> 1) * width + (c & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int red = clamp((int) (1.164f * y + 1.596f * v));
                int green = clamp((int) (1.164f * y - 0.813f * v - 0.391f * u));
                int blue = clamp((int) (1.164f * y + 2.018f * u));
                argb[r * width + c] = 0xff000000 | (red << 16) | (green << 8) | blue;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int x) {
        return x < 0 ? 0 : Math.min(255, x);
    }
}
