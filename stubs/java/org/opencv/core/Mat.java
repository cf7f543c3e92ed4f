// Stand-in for OpenCV for Android (org.opencv, native library in a modified build, not served): an image matrix kept as one int per pixel (ARGB for 4 channels, the grey value for 1).
package org.opencv.core;

public class Mat {
    int rows, cols, channels = 4;
    int[] data = new int[0];

    public Mat() {
    }

    public Mat(int rows, int cols, int channels) {
        create(rows, cols, channels);
    }

    void create(int rows, int cols, int channels) {
        this.rows = rows;
        this.cols = cols;
        this.channels = channels;
        if (data.length != rows * cols) data = new int[rows * cols];
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public int channels() {
        return channels;
    }

    public boolean empty() {
        return rows == 0 || cols == 0;
    }

    public Size size() {
        return new Size(cols, rows);
    }

    public int get(int row, int col) {
        return data[row * cols + col];
    }

    public void put(int row, int col, int value) {
        data[row * cols + col] = value;
    }

    /** A copy of rows [rowStart, rowEnd) and columns [colStart, colEnd), clipped to the matrix. */
    public Mat submat(int rowStart, int rowEnd, int colStart, int colEnd) {
        rowStart = Math.max(0, rowStart);
        colStart = Math.max(0, colStart);
        rowEnd = Math.min(rows, rowEnd);
        colEnd = Math.min(cols, colEnd);
        Mat m = new Mat(Math.max(0, rowEnd - rowStart), Math.max(0, colEnd - colStart), channels);
        for (int r = 0; r < m.rows; r++) {
            System.arraycopy(data, (rowStart + r) * cols + colStart, m.data, r * m.cols, m.cols);
        }
        return m;
    }

    public Mat submat(Rect roi) {
        return submat(roi.y, roi.y + roi.height, roi.x, roi.x + roi.width);
    }

    public void copyTo(Mat m) {
        m.create(rows, cols, channels);
        System.arraycopy(data, 0, m.data, 0, data.length);
    }

    public void release() {
        rows = 0;
        cols = 0;
        data = new int[0];
    }
}
