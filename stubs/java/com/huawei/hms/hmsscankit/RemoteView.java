// Stand-in for Huawei HMS ScanKit's RemoteView (not served): a camera preview view that decodes
// each preview frame with ZXing and reports the codes it finds.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.List;

public class RemoteView extends FrameLayout {

    public interface OnResultCallback { void onResult(HmsScan[] result); }
    public interface OnErrorCallback { void onError(int errorCode); }
    public interface OnLightVisibleCallback { void onVisibleChanged(boolean visible); }

    public static final int ERROR_CAMERA = 1;

    private final Rect boundingBox;
    private final boolean continuouslyScan;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Camera camera;
    private boolean lightOn;
    private boolean resultSent;
    private OnResultCallback resultCallback;
    private OnErrorCallback errorCallback;
    private OnLightVisibleCallback lightVisibleCallback;

    RemoteView(Context context, Rect boundingBox, boolean continuouslyScan) {
        super(context);
        this.boundingBox = boundingBox;
        this.continuouslyScan = continuouslyScan;
    }

    public void setOnResultCallback(OnResultCallback callback) { resultCallback = callback; }
    public void setOnErrorCallback(OnErrorCallback callback) { errorCallback = callback; }
    public void setOnLightVisibleCallback(OnLightVisibleCallback callback) { lightVisibleCallback = callback; }

    public void onCreate(Bundle savedInstanceState) { }
    public void onStart() { }

    public void onResume() {
        if (camera != null) return;
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (errorCallback != null) errorCallback.onError(ERROR_CAMERA);
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (lightVisibleCallback != null) {
            lightVisibleCallback.onVisibleChanged(flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH));
        }
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                onFrame(data);
            }
        });
        camera.startPreview();
    }

    private void onFrame(byte[] data) {
        if (camera == null || data == null || (resultSent && !continuouslyScan)) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        if (data.length < width * height) return;
        Rect box = new Rect(0, 0, width, height);
        if (boundingBox != null && !boundingBox.isEmpty() && getWidth() > 0 && getHeight() > 0) {
            // The bounding box is in view coordinates: scale it onto the frame.
            float sx = (float) width / getWidth();
            float sy = (float) height / getHeight();
            Rect scaled = new Rect(Math.round(boundingBox.left * sx), Math.round(boundingBox.top * sy),
                    Math.round(boundingBox.right * sx), Math.round(boundingBox.bottom * sy));
            if (!box.intersect(scaled)) return;
        }
        Result result = ScanUtil.decode(new PlanarYUVLuminanceSource(data, width, height,
                box.left, box.top, box.width(), box.height(), false));
        if (result == null) return;
        resultSent = true;
        final HmsScan[] scans = new HmsScan[]{ScanUtil.toHmsScan(result)};
        main.post(new Runnable() {
            @Override
            public void run() {
                if (resultCallback != null) resultCallback.onResult(scans);
            }
        });
    }

    public boolean getLightStatus() { return lightOn; }

    public void switchLight() {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        lightOn = !lightOn;
        parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public void onPause() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void onStop() { }

    public void onDestroy() { onPause(); }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private boolean continuouslyScan = true;

        public Builder setContext(Activity context) { this.context = context; return this; }
        public Builder setBoundingBox(Rect rect) { this.boundingBox = rect; return this; }
        public Builder setContinuouslyScan(boolean continuously) { this.continuouslyScan = continuously; return this; }
        public Builder setFormat(int format, int... formats) { return this; }
        public RemoteView build() { return new RemoteView(context, boundingBox, continuouslyScan); }
    }
}
