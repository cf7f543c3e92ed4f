package com.sysarix.android.app.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * On a vehicle's live video the playing channel's feedback is sent (nothing is sent until
 * a problem is picked), and the feedback records screen lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedbackTest {

    @Test
    public void feedbackOnAChannelIsSentAndListed() throws Exception {
        Gateway.shared().reset();
        Gateway gateway = SignedIn.as("100002");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/app_site/PlayVideoActivity")
                .withString("extra_plateNumber", "粤B12345")
                .withString("extra_deviceVendor", "30")
                .withString("extra_vehicleType", "厢式货车")
                .withInt("extra_type", 0)
                .navigation(page, 10011);
        assertTrue(CoreUi.settleUntil(() -> shadowOf(page).peekNextStartedActivity() != null));
        Intent started = shadowOf(page).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(player).contains("反馈")));

        assertTrue(CoreUi.tap(player.getWindow().getDecorView(), "反馈"));
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tapInDialogs("确定")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, gateway.snapshot("videoFeedbacks").size());

        assertTrue(CoreUi.tapInDialogs("黑屏"));
        assertTrue(CoreUi.tapInDialogs("确定"));
        assertTrue(CoreUi.settleUntil(() -> gateway.snapshot("videoFeedbacks").size() == 1));
        JsonObject kept = gateway.snapshot("videoFeedbacks").get(0).getAsJsonObject();
        assertEquals("粤B12345", kept.get("plateNumber").getAsString());
        assertEquals("10", kept.get("videoChannel").getAsString());
        assertEquals("20", kept.get("feedbackType").getAsString());

        assertTrue(CoreUi.tap(player.getWindow().getDecorView(), "反馈记录"));
        Intent list = shadowOf(player).getNextStartedActivity();
        Activity records = Robolectric.buildActivity(Class.forName(list.getComponent().getClassName()).asSubclass(Activity.class), list).setup().get();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(records).contains("黑屏")));
        assertTrue(CoreUi.texts(records).contains("驾驶室"));
    }
}
