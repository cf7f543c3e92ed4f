package com.sysarix.kuasheng.func.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.IFaceService;
import com.sysarix.kuasheng.func.face.ui.FaceCheckDetectHmsActivity;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

/** Face liveness through the face service, and the face check screen it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceServiceTest {
    private FragmentActivity caller;

    @Before
    public void setUp() throws Exception {
        Start.bindRouter(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A tap well after any earlier one (the service drops a second tap within 400 ms).
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
    }

    private static void addCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(Camera.getNumberOfCameras(), info);
    }

    @Test
    public void livenessAnswersMinusOneWithoutAFrontCameraAndTheLicenceFailureWithoutTheLicenceFile() {
        IFaceService face = PluginService.getService(IFaceService.class);
        List<String> results = new ArrayList<>();
        addCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        face.startFaceLiveness(caller, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[{\"code\":-1}]", results.toString());

        addCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        face.initFace(caller);
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        face.startFaceLiveness(caller, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
        JsonObject answer = JsonParser.parseString(results.get(1)).getAsJsonObject();
        assertEquals(-1, answer.get("code").getAsInt());
    }

    @Test
    public void theFaceCheckScreenOpensAndClosesWithItsCloseButton() {
        addCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        PluginService.getService(IFaceService.class).startFaceCheckDetect(caller, null, triple -> { }, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("the face check screen is started", intent);
        Activity screen = Robolectric.buildActivity(FaceCheckDetectHmsActivity.class, intent).setup().get();
        assertEquals(false, screen.isFinishing());
        screen.findViewById(com.sysarix.baselib.R.id.liveness_close).performClick();
        assertEquals(true, screen.isFinishing());
    }
}
