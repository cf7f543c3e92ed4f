package com.sysarix.kuasheng.biz.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** P01 job 18: the account security centre opens from its route with its rows. */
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
}
