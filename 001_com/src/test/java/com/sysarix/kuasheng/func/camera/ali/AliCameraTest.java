package com.sysarix.kuasheng.func.camera.ali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.ICameraService;
import com.sysarix.kuasheng.func.camera.R;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.time.Duration;
import java.nio.file.Paths;
import java.util.Arrays;

/** The camera service opens the camera route; a tap takes a photo, a long press records a video, 确定 returns it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AliCameraTest {

    /** The camera screen as the camera service opens it for a caller (mode 0: photo only; the chat's 2: both). */
    private static AliCameraActivity openCamera(int mode) throws Exception {
        Start.bindRouter(RuntimeEnvironment.getApplication());
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PluginService.getService(ICameraService.class).navToAliCameraActivity(caller, 1002, mode, false);
        // ARouter runs the route's interceptors on its pool before starting the screen.
        Intent intent = null;
        for (int i = 0; i < 200 && intent == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(caller).getNextStartedActivity();
        }
        assertNotNull("the camera screen is started", intent);
        return Robolectric.buildActivity(AliCameraActivity.class, intent).setup().get();
    }

    @Test
    public void aTapTakesAPhotoThatComesBackToTheCaller() throws Exception {
        AliCameraActivity camera = openCamera(0);

        View button = camera.findViewById(R.id.holder_capture_view);
        button.draw(new Canvas(Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        float x = button.getWidth() / 2f, y = button.getHeight() / 2f;
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The device camera delivers its next preview frame: mid grey.
        Camera.Size size = camera.mCamera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        shadowOf(camera.mCamera).invokePreviewCallback(frame);
        camera.findViewById(R.id.iv_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals("image/png", result.getStringExtra("mineType"));
        byte[] png = Files.readAllBytes(Paths.get(result.getStringExtra("path")));
        Bitmap photo = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(size.width, photo.getWidth());
        assertEquals(size.height, photo.getHeight());
    }

    @Test
    public void aLongPressRecordsAVideoThatComesBackToTheCaller() throws Exception {
        AliCameraActivity camera = openCamera(2);
        assertEquals("轻触拍照，长按摄像", ((TextView) camera.findViewById(R.id.tv_tips)).getText().toString());

        View button = camera.findViewById(R.id.holder_capture_view);
        button.draw(new Canvas(Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        float x = button.getWidth() / 2f, y = button.getHeight() / 2f;
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Held past the long-press time, then three seconds of recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 3000));
        t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, camera.findViewById(R.id.fl_video).getVisibility());
        camera.findViewById(R.id.iv_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals("video/mp4", result.getStringExtra("mineType"));
        assertTrue(result.getStringExtra("path"), result.getStringExtra("path").endsWith(".mp4"));
    }
}
