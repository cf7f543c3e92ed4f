package com.tencent.wemeet.sdk.meeting.inmeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The raised hands the core lists show by name; accepting one hands its user to the core. */
@RunWith(RobolectricTestRunner.class)
public class HandsupListTest {

    private static Map<String, Object> hand(String userId, String nickname) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", userId);
        m.put("nickname", nickname);
        return m;
    }

    @Test
    public void aRaisedHandShowsAndIsAccepted() {
        MeetingSdk.start();
        HandsupListActivity screen = MeetingSdk.open("wemeet://page/handsup_list", HandsupListActivity.class);
        MeetingCore.Vm vm = MeetingCore.viewModel(21);
        vm.setProp(240701, Arrays.asList(hand("u-7", "张三"), hand("u-8", "李四")));
        MeetingSdk.settle();

        RecyclerView list = screen.findViewById(R.id.handsupList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("李四", ((TextView) list.getChildAt(1).findViewById(R.id.userName)).getText().toString());
        assertTrue(screen.findViewById(R.id.btnRejectAll).isEnabled());

        list.getChildAt(1).findViewById(R.id.btnAccept).performClick();
        MeetingCore.Call last = vm.actions().get(vm.actions().size() - 1);
        assertEquals(1, last.func);
        assertEquals(Collections.singletonMap("user_id", "u-8"), last.params);
    }
}
