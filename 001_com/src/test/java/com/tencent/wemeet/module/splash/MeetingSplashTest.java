package com.tencent.wemeet.module.splash;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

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
}
