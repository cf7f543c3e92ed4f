// Stand-in for OpenCV for Android (org.opencv, native library in a modified build, not served): a rectangle.
package org.opencv.core;

public class Rect {
    public int x, y, width, height;

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rect(Point p, Size s) {
        this((int) p.x, (int) p.y, (int) s.width, (int) s.height);
    }

    public Rect() {
        this(0, 0, 0, 0);
    }
}
