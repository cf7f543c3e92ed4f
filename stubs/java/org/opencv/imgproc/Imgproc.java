// Stand-in for OpenCV for Android (org.opencv, native library in a modified build, not served): colour conversion and resizing.
package org.opencv.imgproc;

import org.opencv.core.Mat;
import org.opencv.core.Size;

public class Imgproc {
    public static final int COLOR_RGBA2GRAY = 11;
    public static final int COLOR_GRAY2RGBA = 9;

    public static void cvtColor(Mat src, Mat dst, int code) {
        Mat out = new Mat(src.rows(), src.cols(), code == COLOR_RGBA2GRAY ? 1 : 4);
        for (int r = 0; r < src.rows(); r++) {
            for (int c = 0; c < src.cols(); c++) {
                int p = src.get(r, c);
                if (code == COLOR_RGBA2GRAY) {
                    out.put(r, c, (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000);
                } else {
                    out.put(r, c, 0xff000000 | (p << 16) | (p << 8) | p);
                }
            }
        }
        out.copyTo(dst);
    }

    /** Nearest-neighbour resize. */
    public static void resize(Mat src, Mat dst, Size size) {
        Mat out = new Mat((int) size.height, (int) size.width, src.channels());
        for (int r = 0; r < out.rows(); r++) {
            for (int c = 0; c < out.cols(); c++) {
                out.put(r, c, src.get(r * src.rows() / out.rows(), c * src.cols() / out.cols()));
            }
        }
        out.copyTo(dst);
    }
}
