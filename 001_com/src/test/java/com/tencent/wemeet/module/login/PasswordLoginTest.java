package com.tencent.wemeet.module.login;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.EditText;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.login.activity.PasswordLoginActivity;
import com.tencent.wemeet.sdk.account.view.PasswordInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

/** Logging in to the meeting account with phone number and password (wemeet://page/login/password_login). */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void phoneAndPasswordReachTheCore() {
        MeetingSdk.start();
        PasswordLoginActivity activity = MeetingSdk.open("wemeet://page/login/password_login", PasswordLoginActivity.class);

        ((EditText) activity.findViewById(R.id.etPhoneNumber)).setText("13800000001");
        ((PasswordInputView) activity.findViewById(R.id.viewPasswordInput)).setPassword("Ks123456");
        activity.findViewById(R.id.btnLogin).performClick();
        MeetingSdk.settle();

        List<MeetingCore.Call> actions = MeetingSdk.viewModel("login", 9).actions();
        MeetingCore.Call login = actions.get(actions.size() - 1);
        assertEquals(2, login.func);
        assertEquals("13800000001", ((Map<?, ?>) login.params).get("phone"));
        assertEquals("Ks123456", ((Map<?, ?>) login.params).get("password"));
    }
}
