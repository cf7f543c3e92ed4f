package com.sysarix.kuasheng.biz.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** P01 jobs 18 and 13: the account security centre opens from its route with its rows; a password is changed there. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    @Test
    public void securityCentreShowsItsRows() throws Exception {
        SignedIn.as("100001");
        Activity centre = Start.launch("/biz_security/AccountSecurityActivity");
        assertEquals(AccountSecurityActivity.class, centre.getClass());
        List<String> rows = CoreUi.texts(centre);
        assertTrue(rows.toString(), rows.containsAll(List.of("人脸识别", "修改密码", "设备解绑", "绑定邮箱")));
    }

    @Test
    public void aWrongOldPasswordIsToldAndARightOneChangesItAndLogsOut() throws Exception {
        CoreUi.logIn("100001");
        Activity centre = Start.launch("/biz_security/AccountSecurityActivity");
        assertTrue(CoreUi.tap(centre.getWindow().getDecorView(), "修改密码"));
        Activity change = CoreUi.next(centre);

        enter(change, "Ks000000", "Ks654321");
        TextView told = change.findViewById(R.id.oldPwdCheckDes);
        assertTrue(CoreUi.settleUntil(told::isShown));
        assertEquals("旧密码错误", told.getText().toString());
        assertTrue(PluginService.getService(IUserService.class).isLogin());

        enter(change, "Ks123456", "Ks654321");
        assertTrue(CoreUi.settleUntil(() -> !PluginService.getService(IUserService.class).isLogin()));
    }

    private static void enter(Activity change, String old, String password) {
        ((EditText) change.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) change.findViewById(R.id.et_password)).setText(password);
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText(password);
        change.findViewById(R.id.commiteTv).performClick();
    }
}
