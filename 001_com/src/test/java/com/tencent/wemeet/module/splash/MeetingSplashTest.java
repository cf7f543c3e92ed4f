package com.tencent.wemeet.module.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.splash.activity.SplashActivity;
import com.tencent.wemeet.sdk.base.widget.WaterMarkTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;

/** The meeting splash shows the core's skip button; skipping tells the core. */
@RunWith(RobolectricTestRunner.class)
public class MeetingSplashTest {

    @Test
    public void skippingTheSplashTellsTheCore() {
        MeetingSdk.start();
        SplashActivity activity = MeetingSdk.open("wemeet://page/splash", SplashActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("splash", 2);

        vm.setProp(864981, "跳过 3"); // the core's skip text
        MeetingSdk.settle();
        TextView skip = activity.findViewById(R.id.tvSkip);
        assertEquals("跳过 3", skip.getText().toString());
        skip.performClick();

        List<MeetingCore.Call> actions = vm.actions();
        assertEquals(1098646, actions.get(actions.size() - 1).func);
    }

    @Test
    public void theWatermarkOutlineTakesANewStrokeWidth() throws Exception {
        WaterMarkTextView watermark = new WaterMarkTextView(Robolectric.buildActivity(Activity.class).setup().get());
        watermark.setStrokeWidth(3f);
        Field outline = WaterMarkTextView.class.getDeclaredField("mStrokeTv");
        outline.setAccessible(true);
        assertEquals(3f, ((TextView) outline.get(watermark)).getPaint().getStrokeWidth(), 0f);
    }
}
