package com.tencent.wemeet.module.breakoutroom;

import static com.tencent.wemeet.module.MeetingSdk.last;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.breakoutroom.view.BreakoutRoomIconView;
import com.tencent.wemeet.module.breakoutroom.view.BreakoutRoomItemView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Breakout rooms — the room list opened from the in-meeting corner button, a room joined. */
@RunWith(RobolectricTestRunner.class)
public class BreakoutRoomTest {

    @Test
    public void theRoomsTheCoreListsOpenAndJoiningOneReachesIt() {
        InMeetingActivity activity = InMeetingScreen.open();
        InMeetingScreen.placeExtension("breakout_room", "extension:breakout_room_icon", InMeetingScreen.viewModel("app", 224));
        BreakoutRoomIconView icon = InMeetingScreen.find(activity.getWindow().getDecorView(), BreakoutRoomIconView.class);
        MeetingCore.Vm iconVm = InMeetingScreen.viewModel("breakout_room", 1);
        icon.performClick();
        assertEquals(1001, last(iconVm).func);

        iconVm.setProp(1006, true); // the core: show the rooms
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_break_out_room");
        View list = sheet.getDialog().getWindow().getDecorView();
        MeetingCore.Vm listVm = InMeetingScreen.viewModel("breakout_room", 3);
        listVm.setProp(778674, "分组讨论");
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("BreakoutRoomAssignmentRoomListFields_kIntegerRoomId", 11L);
        room.put("BreakoutRoomAssignmentRoomListFields_kStringRoomName", "第一组");
        List<Object> rooms = new ArrayList<>();
        rooms.add(room);
        listVm.setProp(584299, rooms);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals("分组讨论", ((TextView) list.findViewById(R.id.tvBreakOutRoomTitle)).getText().toString());
        BreakoutRoomItemView row = InMeetingScreen.find(list, BreakoutRoomItemView.class);
        assertEquals("第一组", ((TextView) row.findViewById(R.id.breakOutRoomItemTv)).getText().toString());

        MeetingCore.Vm rowVm = InMeetingScreen.viewModel("breakout_room", 4);
        assertEquals(11L, ((Map<?, ?>) last(rowVm).params).get("BreakoutRoomAssignmentDetailSetInitRoomParamsFields_kIntegerRoomId"));
        Map<String, Object> join = new LinkedHashMap<>(); // the core: this room can be joined (its action 5)
        join.put("BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonId", 7);
        join.put("BreakoutRoomAssignmentDetailNormalButtonListFields_kStringButtonTitle", "加入");
        join.put("BreakoutRoomAssignmentDetailNormalButtonListFields_kBooleanButtonEnable", true);
        join.put("BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonAction", 5);
        join.put("BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonMobileBtnColorStyle", 0);
        List<Object> buttons = new ArrayList<>();
        buttons.add(join);
        rowVm.setProp(700966, buttons);
        TextView joinButton = row.findViewById(R.id.breakOutRoomItemJoin);
        assertEquals("加入", joinButton.getText().toString());
        joinButton.performClick();
        assertEquals(5, last(rowVm).func);
    }
}
