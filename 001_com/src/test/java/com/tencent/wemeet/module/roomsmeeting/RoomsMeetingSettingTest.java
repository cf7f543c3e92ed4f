package com.tencent.wemeet.module.roomsmeeting;

import static org.junit.Assert.assertEquals;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.roomsmeeting.activity.RoomsMeetingSettingActivity;
import com.tencent.wemeet.sdk.base.widget.CastCodeEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Rooms: the cast code typed on the Rooms screen and "OK" reach the core. */
@RunWith(RobolectricTestRunner.class)
public class RoomsMeetingSettingTest {

    @Test
    public void theCastCodeTypedReachesTheCore() {
        MeetingSdk.start();
        RoomsMeetingSettingActivity activity =
                MeetingSdk.open("wemeet://page/rooms_meeting_setting", RoomsMeetingSettingActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("rooms_meeting", 2);

        ((CastCodeEditText) activity.findViewById(R.id.etMeetingCode)).setText("123456");
        activity.findViewById(R.id.btnRoomsMeetingJoin).performClick();

        List<MeetingCore.Call> actions = vm.actions();
        MeetingCore.Call join = actions.get(actions.size() - 1);
        assertEquals(247972, join.func);
        assertEquals("123456", ((Map<?, ?>) join.params).get("InputRoomsCodeQueryCastMeetingFields_kStringRoomsCode"));
        assertEquals("", ((Map<?, ?>) join.params).get("InputRoomsCodeQueryCastMeetingFields_kStringRoomsPassword"));
    }
}
