package com.tencent.wemeet.module.mediaprocess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.mediaprocess.activity.UserSettingVirtualbackground;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The virtual background page shows the core's backgrounds and a picked one reaches the core. */
@RunWith(RobolectricTestRunner.class)
public class VirtualBackgroundTest {
    @Test
    public void aBackgroundPickedReachesTheCore() {
        InMeetingScreen.open();
        UserSettingVirtualbackground page = InMeetingScreen.openPage("media_process",
                "wemeet://page/inmeeting/setting/backgroundblur", UserSettingVirtualbackground.class);
        page.onWindowFocusChanged(true); // the page's window takes focus, as on a device
        MeetingCore.Vm vm = InMeetingScreen.viewModel("media_process", 3);
        List<Object> backgrounds = new ArrayList<>();
        backgrounds.add(background(0, "无", true));
        backgrounds.add(background(1, "背景虚化", false));
        backgrounds.add(background(2, "办公室", false));
        vm.setProp(100404, backgrounds);
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = InMeetingScreen.find(page.getWindow().getDecorView(), GridView.class);
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(1).performClick();

        MeetingCore.Call picked = vm.actions().get(vm.actions().size() - 1);
        assertEquals(1, picked.func);
        assertEquals("背景虚化", ((Map<?, ?>) picked.params).get("text"));
        assertEquals(1L, ((Number) ((Map<?, ?>) picked.params).get("index")).longValue());
    }

    private static Map<String, Object> background(int type, String text, boolean selected) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("text", text);
        m.put("path", "");
        m.put("is_selected", selected);
        return m;
    }
}
