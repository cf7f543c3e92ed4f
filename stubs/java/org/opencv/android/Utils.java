// Stand-in for OpenCV for Android (org.opencv, native library in a modified build, not served): Mat to Bitmap.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

public class Utils {

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int w = Math.min(mat.cols(), bmp.getWidth());
        int h = Math.min(mat.rows(), bmp.getHeight());
        for (int r = 0; r < h; r++) {
            for (int c = 0; c < w; c++) {
                int p = mat.get(r, c);
                bmp.setPixel(c, r, mat.channels() == 1 ? 0xff000000 | (p << 16) | (p << 8) | p : p);
            }
        }
    }

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        Mat out = new Mat(bmp.getHeight(), bmp.getWidth(), 4);
        for (int r = 0; r < out.rows(); r++) {
            for (int c = 0; c < out.cols(); c++) {
                out.put(r, c, bmp.getPixel(c, r));
            }
        }
        out.copyTo(mat);
    }
}
