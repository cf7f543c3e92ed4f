package com.tencent.wemeet.module.joinmeeting;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.joinmeeting.activity.RecognitionMeetingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A recognised meeting card shows the meeting; its "join" button asks the core to join. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionMeetingTest {

    @Test
    public void theCardsJoinButtonReachesTheCore() {
        MeetingSdk.start();
        RecognitionMeetingActivity activity = MeetingSdk.open("wemeet://page/meeting_card", RecognitionMeetingActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("join_meeting", 3);

        Map<String, Object> join = new HashMap<>();
        join.put("MeetingCardMeetingCardStateFields_kStringButtonTitle", "进入会议");
        join.put("MeetingCardMeetingCardStateFields_kIntegerButtonAction", 838066);
        join.put("MeetingCardMeetingCardStateFields_kBooleanButtonEnable", true);
        Map<String, Object> card = new HashMap<>();
        card.put("MeetingCardMeetingCardStateFields_kStringBasicInfoSubject", "产品评审");
        card.put("MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingCode", "123 456 789");
        for (String color : new String[] {"MeetingStateColor", "StartTimeColor", "EndTimeColor", "StartDateColor", "EndDateColor"}) {
            card.put("MeetingCardMeetingCardStateFields_kString" + (color.startsWith("Meeting") ? "BasicInfo" : "Time") + color, "#333333");
        }
        join.put("MeetingCardMeetingCardStateFields_kStringButtonTitleColor", "#FFFFFF");
        card.put("buttons", Arrays.asList(join));
        Map<String, Object> state = new HashMap<>();
        state.put("state", 1065850); // the core refreshes the meeting card
        state.put("data", card);
        vm.setProp(android.R.attr.theme, state); // the view model's state
        MeetingSdk.settle();

        assertEquals("产品评审", ((TextView) activity.findViewById(R.id.meetingTitle)).getText().toString());
        ViewGroup buttons = activity.findViewById(R.id.buttonGroup);
        Button joinButton = (Button) buttons.getChildAt(buttons.getChildCount() - 1);
        assertEquals("进入会议", joinButton.getText().toString());
        joinButton.performClick();

        List<MeetingCore.Call> actions = vm.actions();
        assertEquals(838066, actions.get(actions.size() - 1).func);

        // The core refreshes the same card again: its buttons replace the old ones, none are added.
        int buttonCount = buttons.getChildCount();
        vm.setProp(android.R.attr.theme, state);
        MeetingSdk.settle();
        assertEquals(buttonCount, buttons.getChildCount());
    }
}
