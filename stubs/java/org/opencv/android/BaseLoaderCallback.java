// Stand-in for OpenCV for Android (org.opencv, native library in a modified build, not served): default loader callback.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    protected Context mAppContext;

    public BaseLoaderCallback(Context context) {
        mAppContext = context;
    }

    @Override
    public void onManagerConnected(int status) {
        Log.e("OpenCVLoader", "OpenCV loading failed, status " + status);
    }
}
