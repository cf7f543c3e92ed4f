package com.tencent.wemeet.module.siminterpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.siminterpret.activity.SimultaneousChannelActivity;
import com.tencent.wemeet.module.siminterpret.view.SimInterpretIconView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Simultaneous interpretation — the toolbar button, and a channel picked on the channel page. */
@RunWith(RobolectricTestRunner.class)
public class InterpretationChannelTest {

    @Test
    public void aDisabledButtonSaysWhyAndAChannelPickedReachesTheCore() {
        InMeetingActivity activity = InMeetingScreen.open();
        InMeetingScreen.placeExtension("sim_interpret", "extension:sim_interpret",
                MeetingCore.viewModel(com.tencent.wemeet.sdk.R.id._vm_toolbar_module_view_));
        SimInterpretIconView button = InMeetingScreen.find(
                activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar), SimInterpretIconView.class);
        MeetingCore.Vm buttonVm = InMeetingScreen.viewModel("sim_interpret", 1);

        Map<String, Object> off = new LinkedHashMap<>(); // the core: interpretation is off in this meeting
        off.put("is_internal_meeting", true);
        off.put("is_enable_simultaneous_translate", false);
        off.put("simultaneous_translate_disable_tips", "主持人未开启同声传译");
        buttonVm.setProp(1013, off);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "主持人未开启同声传译"));
        assertEquals(0, buttonVm.actions().size());

        off.put("is_enable_simultaneous_translate", true); // switched on: the tap reaches the core
        buttonVm.setProp(1013, off);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.performClick();
        assertEquals(1000, buttonVm.actions().get(0).func);

        SimultaneousChannelActivity page = InMeetingScreen.openPage("sim_interpret", "wemeet://page/simultaneous_channel",
                SimultaneousChannelActivity.class); // the core answers with the channel page
        List<Object> channels = new ArrayList<>();
        channels.add(channel(0, "原声", true));
        channels.add(channel(1, "英语", false));
        InMeetingScreen.viewModel("sim_interpret", 3).setProp(1010, channels);
        RecyclerView list = InMeetingScreen.find(page.getWindow().getDecorView(), RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View english = withText(list, "英语");
        while (english.getParent() != list) {
            english = (View) english.getParent();
        }
        english.performClick();
        MeetingCore.Vm channelVm = InMeetingScreen.viewModel("sim_interpret", 3);
        MeetingCore.Call picked = channelVm.actions().get(channelVm.actions().size() - 1);
        assertEquals(1010, picked.func);
        assertEquals(1L, ((Map<?, ?>) picked.params).get("id"));
    }

    private static Map<String, Object> channel(int id, String text, boolean checked) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("text", text);
        c.put("checked", checked);
        c.put("item_type", "check");
        c.put("enable", true);
        return c;
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
