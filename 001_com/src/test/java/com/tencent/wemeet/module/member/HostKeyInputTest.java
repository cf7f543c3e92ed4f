package com.tencent.wemeet.module.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.member.activity.HostKeyInputActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** P16 job 5: the host key page (wemeet://page/inmeeting/member/host_key): the key typed reaches the core; a wrong key keeps the dialog open with the core's error. */
@RunWith(RobolectricTestRunner.class)
public class HostKeyInputTest {
    @Test
    public void theTypedHostKeyReachesTheCore() {
        InMeetingScreen.open();
        InMeetingScreen.openPage("member", "wemeet://page/inmeeting/member/host_key", HostKeyInputActivity.class);
        MeetingCore.Vm vm = InMeetingScreen.viewModel("member", 26);
        Map<String, Object> ui = new LinkedHashMap<>();
        ui.put("HostKeyViewUiDataFields_kStringTitleText", "输入主持人密钥");
        ui.put("HostKeyViewUiDataFields_kStringEditDefaultText", "6位数字密钥");
        ui.put("HostKeyViewUiDataFields_kStringConfirmButtonText", "确定");
        ui.put("HostKeyViewUiDataFields_kStringCancelButtonText", "取消");
        vm.setProp(1055471, ui);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("输入主持人密钥", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etHostKey)).setText(" 246810 ");
        dialog.findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MeetingCore.Call confirm = find(vm, 499686);
        assertEquals("246810", confirm.params);

        Map<String, Object> wrong = new LinkedHashMap<>(); // the core: the key is wrong
        wrong.put("HostKeyViewUpdateUIFields_kStringErrorText", "主持人密钥错误");
        wrong.put("HostKeyViewUpdateUIFields_kBooleanConfirmButtonEnable", true);
        wrong.put("HostKeyViewUpdateUIFields_kBooleanCancelButtonEnable", true);
        vm.setProp(229549, wrong);
        shadowOf(Looper.getMainLooper()).idle();
        TextView error = dialog.findViewById(R.id.tvErrorHint);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("主持人密钥错误", error.getText().toString());
        assertTrue(dialog.isShowing());
    }

    private static MeetingCore.Call find(MeetingCore.Vm vm, int action) {
        for (MeetingCore.Call c : vm.actions()) {
            if (c.func == action) {
                return c;
            }
        }
        throw new AssertionError("no action " + action + " in " + vm.actions());
    }
}
