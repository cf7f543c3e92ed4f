package com.tencent.wemeet.module.member;

import static com.tencent.wemeet.module.MeetingSdk.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.biz.CoreUi;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.member.view.InMeetingUserListView;
import com.tencent.wemeet.module.member.view.MemberIconView;
import com.tencent.wemeet.module.member.view.UserListMeetingFragment;
import com.tencent.wemeet.module.member.view.itemview.InMeetingUserInfoItemView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The member list from the toolbar's member button; the member picked in it reaches the core (its menu's view
 * model); the host mutes that member from the menu the core gives for them.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberListTest {
    @Test
    public void theMemberButtonOpensTheListAndAPickedMemberReachesTheCore() {
        InMeetingActivity activity = InMeetingScreen.open();
        MeetingCore.Vm toolbarVm = MeetingCore.viewModel(com.tencent.wemeet.sdk.R.id._vm_toolbar_module_view_);
        InMeetingScreen.placeExtension("member", "extension:member", toolbarVm);
        MemberIconView icon = InMeetingScreen.find(activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar),
                MemberIconView.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        icon.performClick();
        MeetingCore.Vm iconVm = InMeetingScreen.viewModel("member", 1);
        find(iconVm, 1000);

        iconVm.setProp(1007, "wemeet://page/inmeeting/member_list"); // the core: open the member list
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = activity.getSupportFragmentManager().findFragmentByTag("dialog_meeting_users");
        assertNotNull(list);
        assertEquals(UserListMeetingFragment.class, list.getClass());

        List<Object> users = new ArrayList<>();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("user_id", "u-20002");
        user.put("nickname", "李雷");
        user.put("status", 0);
        users.add(user);
        InMeetingScreen.viewModel("member", 3).setProp(250011, users);
        MeetingCore.Vm menuVm = InMeetingScreen.viewModel("member", 6);
        menuVm.setProp(250404, true);
        shadowOf(Looper.getMainLooper()).idle();
        InMeetingUserListView rows = InMeetingScreen.find(list.getView(), InMeetingUserListView.class);
        layOut(rows);
        tap(InMeetingScreen.find(rows, InMeetingUserInfoItemView.class));
        assertEquals("u-20002", ((Map<?, ?>) find(menuVm, 1401).params).get("user_id"));

        List<Object> menu = new ArrayList<>(); // the core: the host's menu for this member
        menu.add(menuItem("静音"));
        menu.add(menuItem("改名"));
        menuVm.setProp(250403, menu);
        menuVm.setProp(250405, Arrays.asList(4, 8));
        shadowOf(Looper.getMainLooper()).idle();
        View menuView = list.getView().findViewById(R.id.memberMenuDialog);
        layOut(menuView);
        View row = CoreUi.find(menuView, "静音");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        assertEquals(4L, ((Number) find(menuVm, 1405).params).longValue());
    }

    private static Map<String, Object> menuItem(String text) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("item_text", text);
        item.put("item_enable", true);
        return item;
    }

    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
