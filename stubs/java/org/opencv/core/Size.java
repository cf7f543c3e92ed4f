// Stand-in for OpenCV for Android (org.opencv, native library in a modified build, not served): a size.
package org.opencv.core;

public class Size {
    public double width, height;

    public Size(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public Size() {
        this(0, 0);
    }
}
