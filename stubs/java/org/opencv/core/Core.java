// Stand-in for OpenCV for Android (org.opencv, native library in a modified build, not served): transpose and flip.
package org.opencv.core;

public class Core {

    public static void transpose(Mat src, Mat dst) {
        int[] out = new int[src.rows * src.cols];
        for (int r = 0; r < src.rows; r++) {
            for (int c = 0; c < src.cols; c++) {
                out[c * src.rows + r] = src.data[r * src.cols + c];
            }
        }
        int rows = src.cols, cols = src.rows, ch = src.channels;
        dst.rows = rows;
        dst.cols = cols;
        dst.channels = ch;
        dst.data = out;
    }

    /** flipCode 0 flips rows, above 0 flips columns, below 0 flips both. */
    public static void flip(Mat src, Mat dst, int flipCode) {
        int[] out = new int[src.rows * src.cols];
        for (int r = 0; r < src.rows; r++) {
            for (int c = 0; c < src.cols; c++) {
                int rr = flipCode <= 0 ? src.rows - 1 - r : r;
                int cc = flipCode != 0 ? src.cols - 1 - c : c;
                out[rr * src.cols + cc] = src.data[r * src.cols + c];
            }
        }
        int rows = src.rows, cols = src.cols, ch = src.channels;
        dst.rows = rows;
        dst.cols = cols;
        dst.channels = ch;
        dst.data = out;
    }
}
