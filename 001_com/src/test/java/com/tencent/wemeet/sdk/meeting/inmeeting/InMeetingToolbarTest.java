package com.tencent.wemeet.sdk.meeting.inmeeting;

import static com.tencent.wemeet.module.MeetingSdk.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-meeting screen opens with its toolbar bound to the core; leaving (back) asks the core, whose
 * exit menu shows, and the choice made there reaches the core.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingToolbarTest {

    @Test
    public void leavingGoesThroughTheCoresExitMenu() {
        InMeetingActivity activity = InMeetingScreen.open();
        MeetingCore.Vm toolbar = MeetingCore.viewModel(R.id._vm_toolbar_module_view_);
        assertTrue(activity.findViewById(R.id.rlInMeetingToolBar).isShown());
        assertTrue(funcs(toolbar).contains(54)); // the toolbar told the core it is there

        MeetingSdk.settle();
        activity.onBackPressed();
        assertEquals(18, last(toolbar).func); // "leave the meeting"

        Map<String, Object> leave = new LinkedHashMap<>();
        leave.put("title", "离开会议");
        leave.put("destructive", true);
        Map<String, Object> menu = new LinkedHashMap<>();
        menu.put("title", "确定离开会议？");
        menu.put("items", Collections.singletonList(leave));
        toolbar.setProp(240509, menu);
        MeetingSdk.settle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        View choice = text(sheet.getWindow().getDecorView(), "离开会议");
        while (!choice.hasOnClickListeners()) {
            choice = (View) choice.getParent();
        }
        choice.performClick();
        MeetingSdk.settle();
        assertEquals(24, last(toolbar).func);
        assertEquals(leave, last(toolbar).params);
    }

    @Test
    public void aBottomChildKeepsClearOfTheBottomBarAfterATopOneAskedForTheSameBars() throws Exception {
        ImmersiveBarsLayout bars = new ImmersiveBarsLayout(Robolectric.buildActivity(Activity.class).setup().get());
        child(bars, 1, 1, 0, 100, RelativeLayout.ALIGN_PARENT_TOP); // the top bar
        child(bars, 2, 2, 0, 50, RelativeLayout.ALIGN_PARENT_BOTTOM); // the bottom bar
        View top = child(bars, 1, 0, 4, 20, RelativeLayout.ALIGN_PARENT_TOP); // clear of the caption bar, absent
        View bottom = child(bars, 2, 0, 4, 20, RelativeLayout.ALIGN_PARENT_BOTTOM);
        bars.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        bars.layout(0, 0, 500, 1000);
        assertEquals(100, top.getTop());
        assertEquals(1000 - 50 - 20, bottom.getTop());
    }

    /** A child whose params hold [area], [barId] and [marginBars] as the ibl_* layout attributes pack them. */
    private static View child(ImmersiveBarsLayout bars, int area, int barId, int marginBars, int height, int align) throws Exception {
        ImmersiveBarsLayout.LayoutParams params = new ImmersiveBarsLayout.LayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        params.addRule(align);
        Field packed = ImmersiveBarsLayout.LayoutParams.class.getDeclaredField("packed");
        packed.setAccessible(true);
        packed.setInt(params, area | barId << 2 | marginBars << 10);
        View v = new View(bars.getContext());
        bars.addView(v, params);
        return v;
    }

    private static List<Integer> funcs(MeetingCore.Vm vm) {
        List<Integer> out = new ArrayList<>();
        for (MeetingCore.Call c : vm.actions()) {
            out.add(c.func);
        }
        return out;
    }

    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = text(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
