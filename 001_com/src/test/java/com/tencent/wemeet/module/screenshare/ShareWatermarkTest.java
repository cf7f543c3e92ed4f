package com.tencent.wemeet.module.screenshare;

import static com.tencent.wemeet.module.MeetingSdk.last;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.screenshare.activity.ScreenShareWaterMarkActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The share watermark page (wemeet://page/watermark): switching the watermark on and picking its style reach the core. */
@RunWith(RobolectricTestRunner.class)
public class ShareWatermarkTest {
    @Test
    public void theWatermarkSwitchAndStyleReachTheCore() {
        InMeetingScreen.open();
        ScreenShareWaterMarkActivity page = InMeetingScreen.openPage("screen_share", "wemeet://page/watermark",
                ScreenShareWaterMarkActivity.class);
        MeetingCore.Vm vm = InMeetingScreen.viewModel("screen_share", 24);
        Map<String, Object> ui = new LinkedHashMap<>();
        ui.put("WaterMarkWaterMarkInfoFields_kStringTitle", "共享水印");
        ui.put("WaterMarkWaterMarkInfoFields_kStringOpenWatermarkTitleText", "开启水印");
        ui.put("WaterMarkWaterMarkInfoFields_kBooleanIsOpenWatermark", false);
        ui.put("WaterMarkWaterMarkInfoFields_kBooleanMultiLayoutVisible", true);
        ui.put("WaterMarkWaterMarkInfoFields_kIntegerWatermarkType", 0);
        vm.setProp(560314, ui);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开启水印", ((TextView) page.findViewById(R.id.waterMarkSettingTitle)).getText().toString());

        page.findViewById(R.id.waterMarkSettingCheckbox).performClick();
        MeetingCore.Call on = last(vm);
        assertEquals(1021020, on.func);
        assertEquals(true, on.params);

        int before = vm.actions().size();
        page.findViewById(R.id.waterMarkSettingSingleLayout).performClick(); // already the style in use
        assertEquals(before, vm.actions().size());
        page.findViewById(R.id.waterMarkSettingMultiLayout).performClick();
        assertEquals(1096207, last(vm).func);
        assertEquals(1L, ((Number) last(vm).params).longValue());
    }
}
