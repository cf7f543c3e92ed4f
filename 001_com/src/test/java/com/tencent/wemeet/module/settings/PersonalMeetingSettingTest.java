package com.tencent.wemeet.module.settings;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.settings.activity.PersonalMeetingSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The personal meeting's password switched on and typed reaches the core when the user confirms. */
@RunWith(RobolectricTestRunner.class)
public class PersonalMeetingSettingTest {

    @Test
    public void thePasswordSetIsSaved() {
        MeetingSdk.start();
        PersonalMeetingSettingActivity activity =
                MeetingSdk.open("wemeet://page/personal_meeting_setting", PersonalMeetingSettingActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("settings", 9);
        Map<String, Object> switches = new HashMap<>();
        switches.put("password_switch", false);
        vm.setProp(101203, switches);
        MeetingSdk.settle();

        ((CheckBox) activity.findViewById(R.id.cbPersonalMeetingUsePassword)).performClick();
        ((EditText) activity.findViewById(R.id.etPassword)).setText("2468");
        activity.findViewById(R.id.rightContainer).performClick();

        List<MeetingCore.Call> actions = vm.actions();
        MeetingCore.Call save = actions.get(actions.size() - 1);
        assertEquals(1, save.func);
        assertEquals(true, ((Map<?, ?>) save.params).get("password_switch"));
        assertEquals("2468", ((Map<?, ?>) save.params).get("password"));
    }
}
