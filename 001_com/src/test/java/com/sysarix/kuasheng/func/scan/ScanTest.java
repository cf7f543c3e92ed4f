package com.sysarix.kuasheng.func.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.RemoteView;
import com.sysarix.kuasheng.api.IScanService;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Scanning a code with the camera, reading a code from an image, drawing one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    private IScanService service() {
        IScanService service = PluginService.getService(IScanService.class);
        assertNotNull("/standard_lib_scan/ScanServiceImpl", service);
        return service;
    }

    @Test
    public void aGeneratedQrCodeReadsBackItsText() {
        IScanService scan = service();
        String text = "https://ks.example/单号 KY4000123456";
        Bitmap code = scan.generateCodeBitmap(text, 400, 400);
        assertEquals(400, code.getWidth());
        assertEquals(text, scan.decodeWithBitmapGetOriginalValue(RuntimeEnvironment.getApplication(), code));
    }

    @Test
    public void anImageWithoutACodeGivesNull() {
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(service().decodeWithBitmapGetOriginalValue(RuntimeEnvironment.getApplication(), blank));
    }

    @Test
    public void theCameraScannerReturnsTheCodeInFrontOfIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        service().startScan(caller, 0, results::add);
        shadowOf(Looper.getMainLooper()).idle();

        Intent scanIntent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("the scanner screen is started", scanIntent);
        assertEquals(DefinedScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        ActivityController<DefinedScanActivity> scanner = Robolectric.buildActivity(DefinedScanActivity.class, scanIntent).create();
        // The scan line's endless animation would keep Robolectric's looper busy forever.
        scanner.get().findViewById(R.id.scan_area).clearAnimation();
        scanner.start().postCreate(null).resume().visible();

        // The device camera: one preview frame showing a QR code.
        Camera camera = cameraOf(scanner.get().getRemoteView());
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(nv21Frame("KY-WAYBILL-778899", size.width, size.height));
        shadowOf(Looper.getMainLooper()).idle();

        Activity scannerActivity = scanner.get();
        assertEquals(Activity.RESULT_OK, shadowOf(scannerActivity).getResultCode());
        shadowOf(caller).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scannerActivity).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("KY-WAYBILL-778899"), results);
    }

    private static Camera cameraOf(RemoteView view) throws Exception {
        Field field = RemoteView.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(view);
    }

    /** A grey-scale NV21 frame (Y plane, then neutral chroma) with the QR code of text in its middle. */
    private static byte[] nv21Frame(String text, int width, int height) throws Exception {
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0xFF);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (matrix.get(x, y)) frame[(top + y) * width + left + x] = 0;
            }
        }
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        return frame;
    }
}
