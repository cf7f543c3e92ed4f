// Stand-in for OpenCV for Android (org.opencv, native library in a modified build, not served): the cascade classifier; it loads the cascade file, but the detector itself is native, so it finds nothing.
package org.opencv.objdetect;

import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Size;

import java.io.File;

public class CascadeClassifier {
    private final boolean loaded;

    public CascadeClassifier(String filename) {
        File f = new File(filename);
        loaded = f.isFile() && f.length() > 0;
    }

    public boolean empty() {
        return !loaded;
    }

    public void detectMultiScale(Mat image, MatOfRect objects, double scaleFactor, int minNeighbors, int flags, Size minSize, Size maxSize) {
        objects.fromArray();
    }
}
