// Stand-in for OpenCV for Android (org.opencv, native library in a modified build, not served): camera view base that hands frames to its listener and draws the returned Mat (this build adds the bitmap and mask listeners).
package org.opencv.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.opencv.core.Mat;

public abstract class CameraBridgeViewBase extends SurfaceView {

    public interface CvCameraViewFrame {
        Mat rgba();

        Mat gray();
    }

    public interface CvCameraViewListener2 {
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();

        Mat onCameraFrame(CvCameraViewFrame inputFrame);
    }

    public interface CvMat2BitmapListener {
        Bitmap onBuidBitmap(Mat mat);
    }

    public interface CvMaskRenderListener {
        void handleRender(Canvas canvas);
    }

    protected CvCameraViewListener2 mListener;
    protected CvMat2BitmapListener mMat2BitmapListener;
    protected CvMaskRenderListener mMaskRenderListener;
    protected boolean mEnabled;

    public CameraBridgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCvCameraViewListener(CvCameraViewListener2 listener) {
        mListener = listener;
    }

    public void setCvMat2BitmapListener(CvMat2BitmapListener listener) {
        mMat2BitmapListener = listener;
    }

    public void setCvMaskRenderListener(CvMaskRenderListener listener) {
        mMaskRenderListener = listener;
    }

    public void enableView() {
        if (mEnabled) return;
        mEnabled = connectCamera(getWidth(), getHeight());
    }

    public void disableView() {
        if (!mEnabled) return;
        mEnabled = false;
        disconnectCamera();
        if (mListener != null) mListener.onCameraViewStopped();
    }

    protected abstract boolean connectCamera(int width, int height);

    protected abstract void disconnectCamera();

    /** Runs the listener on a frame and draws what it returns. */
    protected void deliverAndDrawFrame(CvCameraViewFrame frame) {
        Mat modified = mListener != null ? mListener.onCameraFrame(frame) : frame.rgba();
        if (modified == null || mMat2BitmapListener == null) return;
        Bitmap bitmap = mMat2BitmapListener.onBuidBitmap(modified);
        if (bitmap == null) return;
        Utils.matToBitmap(modified, bitmap);
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) return;
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (mMaskRenderListener != null) mMaskRenderListener.handleRender(canvas);
        getHolder().unlockCanvasAndPost(canvas);
    }
}
