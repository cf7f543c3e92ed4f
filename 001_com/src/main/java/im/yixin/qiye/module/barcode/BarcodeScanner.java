package im.yixin.qiye.module.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.module.webview.WebViewActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads a QR code or bar code from a picture (off the main thread; the callback hears it on the main thread, only
 * when the picture holds one), and opens what a code names: a web address in the web page screen, any other text
 * shown as it is.
 */
public class BarcodeScanner {

    public static class BarcodeHolder {
        public static final BarcodeScanner scanner = new BarcodeScanner();
    }

    public interface DecodeCallback {
        void onDecode(boolean isQR, String content);
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void scanFile(final String imagePath, final DecodeCallback callback) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                if (bitmap == null) {
                    return;
                }
                HmsScan[] result = ScanUtil.decodeWithBitmap(null, bitmap, null);
                if (result == null || result.length == 0) {
                    return;
                }
                final HmsScan scan = result[0];
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDecode(scan.scanType == HmsScan.QRCODE_SCAN_TYPE, scan.originalValue);
                    }
                });
            }
        });
    }

    public static void startDecode(Context context, String content, boolean fromCamera, Object extra) {
        if (content.startsWith("http://") || content.startsWith("https://")) {
            WebViewActivity.start(context, content);
        } else {
            ConfirmDialog.show(context, content, context.getString(android.R.string.ok));
        }
    }
}
