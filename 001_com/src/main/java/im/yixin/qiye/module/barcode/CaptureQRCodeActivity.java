package im.yixin.qiye.module.barcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;

/**
 * Scans a QR code or bar code with the camera (the scan kit's view over the whole screen); the first code read
 * goes to onCaptureResult, which by default opens what it names (BarcodeScanner.startDecode) and closes.
 */
public class CaptureQRCodeActivity extends TActionBarActivity {
    private RemoteView remoteView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CaptureQRCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        Rect screen = new Rect(0, 0, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(screen).setContinuouslyScan(false).setFormat(HmsScan.ALL_SCAN_TYPE).build();
        remoteView.setOnResultCallback(new RemoteView.OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                if (result != null && result.length > 0) {
                    onCaptureResult(result[0].originalValue);
                }
            }
        });
        remoteView.onCreate(savedInstanceState);
        container.addView(remoteView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    protected void onCaptureResult(String result) {
        BarcodeScanner.startDecode(this, result, true, null);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
