// Stand-in for the native face tracker of libdetection_based_tracker (OpenCV sample JNI wrapper, not in the tree): the native detector is absent, so it finds nothing.
package com.sysarix.baselib.opencv;

import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;

public class DetectionBasedTracker {
    private int mMinFaceSize;

    public DetectionBasedTracker(String cascadeName, int minFaceSize) {
        mMinFaceSize = minFaceSize;
    }

    public void setMinFaceSize(int size) {
        mMinFaceSize = size;
    }

    public void detect(Mat imageGray, MatOfRect faces) {
        faces.fromArray();
    }
}
