package com.tencent.wemeet.module.login;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.login.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Registering with a phone number and its SMS code (wemeet://page/register). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void phoneAndSmsCodeReachTheCore() {
        MeetingSdk.start();
        RegisterActivity activity = MeetingSdk.open("wemeet://page/register", RegisterActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("login", 4);

        ((EditText) activity.findViewById(R.id.etPhoneNumber)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.etSmsCode)).setText("246810");
        vm.setProp(440817, true);
        MeetingSdk.settle();
        activity.findViewById(R.id.btnRegister).performClick();

        List<MeetingCore.Call> actions = vm.actions();
        MeetingCore.Call register = actions.get(actions.size() - 1);
        assertEquals(1, register.func);
        assertEquals("13800000002", ((Map<?, ?>) register.params).get("phone"));
        assertEquals("246810", ((Map<?, ?>) register.params).get("code"));
    }
}
