package com.tencent.wemeet.sdk.account.external_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** Authorising another app shows the account the core names; confirming hands it to the core. */
@RunWith(RobolectricTestRunner.class)
public class ExternalAuthTest {

    @Test
    public void confirmingTheAccountReachesTheCore() {
        MeetingSdk.start();
        ExternalAuthActivity page = MeetingSdk.open("wemeet://page/external_auth_v2", ExternalAuthActivity.class);
        MeetingCore.Vm vm = MeetingCore.viewModel(242);
        Map<String, Object> ui = new LinkedHashMap<>();
        ui.put("ExternalAuthExternalAuthUIDataFields_kStringNickname", "张三");
        ui.put("ExternalAuthExternalAuthUIDataFields_kStringButtonConfirmText", "确认授权");
        vm.setProp(288329, ui);
        MeetingSdk.settle();

        assertEquals("张三", ((TextView) page.findViewById(R.id.tvNickname)).getText().toString());
        TextView confirm = page.findViewById(R.id.btnConfirmLogin);
        assertEquals("确认授权", confirm.getText().toString());
        confirm.performClick();
        assertEquals(161116, vm.actions().get(vm.actions().size() - 1).func);
        assertTrue(page.isFinishing());
    }
}
