// Stand-in for OpenCV for Android (org.opencv, native library in a modified build, not served): a list of rectangles.
package org.opencv.core;

import java.util.ArrayList;
import java.util.List;

public class MatOfRect extends Mat {
    final List<Rect> rects = new ArrayList<>();

    public void fromArray(Rect... a) {
        rects.clear();
        for (Rect r : a) rects.add(r);
    }

    public Rect[] toArray() {
        return rects.toArray(new Rect[0]);
    }
}
