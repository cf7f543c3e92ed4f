package com.sysarix.kuasheng.biz.reactnative;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.IReactService;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Face-compare signing (IReactService, as the web bridge's toSign uses it): a matching face clocks in, another does not. */
@RunWith(RobolectricTestRunner.class)
public class FaceSignTest {

    private static void await(Gateway gateway, int compares) throws InterruptedException {
        for (int i = 0; i < 300 && gateway.calls("iaa.clockIngincLock.faceCompare").size() < compares; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void matchingFaceClocksInAndAnotherFaceDoesNot() throws Exception {
        Gateway gateway = SignedIn.as("100001");
        gateway.employee("100001").addProperty("faceImage", "FACE-100001");
        Activity screen = Start.launch("");
        IReactService react = PluginService.getService(IReactService.class);

        react.signTest(screen, "121.47", "31.23", "3号门", "50", "1", "FACE-100001");
        await(gateway, 1);
        assertEquals(1, gateway.snapshot("faceClocks").size());
        JsonObject clock = gateway.snapshot("faceClocks").get(0).getAsJsonObject();
        assertEquals("100001", clock.get("employeeNumber").getAsString());
        assertEquals("121.47", clock.get("lng").getAsString());
        assertEquals("31.23", clock.get("lat").getAsString());
        assertEquals("3号门", clock.get("clockInNetwork").getAsString());

        react.signTest(screen, "121.47", "31.23", "3号门", "50", "1", "SOMEONE-ELSE");
        await(gateway, 2);
        assertEquals(1, gateway.snapshot("faceClocks").size());
    }
}
