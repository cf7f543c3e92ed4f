// Stand-in for OpenCV for Android (org.opencv, native library in a modified build, not served): a point.
package org.opencv.core;

public class Point {
    public double x, y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Point() {
        this(0, 0);
    }
}
