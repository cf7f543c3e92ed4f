package com.tencent.wemeet.module.member;

import static com.tencent.wemeet.module.MeetingSdk.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.member.activity.HostKeyInputActivity;
import com.tencent.wemeet.module.member.activity.SelectMembersActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The host key page (wemeet://page/inmeeting/member/host_key): the key typed reaches the core; a wrong key
 * keeps the dialog open with the core's error. Then the select members page (wemeet://page/inmeeting/member/select_members):
 * the member tapped and the confirm reach the core.
 */
@RunWith(RobolectricTestRunner.class)
public class HostKeyAndSelectMembersTest {
    @Test
    public void theTypedHostKeyAndTheSelectedMemberReachTheCore() {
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

        SelectMembersActivity select = InMeetingScreen.openPage("member",
                "wemeet://page/inmeeting/member/select_members", SelectMembersActivity.class);
        MeetingCore.Vm root = InMeetingScreen.viewModel("member", 20);
        Map<String, Object> texts = new LinkedHashMap<>();
        texts.put("title", "选择成员");
        texts.put("confirm_button_title", "确定");
        texts.put("unfold_button_title", "已选成员");
        root.setProp(0, texts);
        root.setProp(1, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("选择成员", ((TextView) select.findViewById(R.id.title)).getText().toString());
        List<Object> members = new ArrayList<>(); // the core: the members to pick from
        members.add(member("u-20002", "李雷"));
        members.add(member("u-20003", "韩梅梅"));
        InMeetingScreen.viewModel("member", 21).setProp(0, members);
        shadowOf(Looper.getMainLooper()).idle();

        View list = select.findViewById(R.id.membersRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        shadowOf(Looper.getMainLooper()).idle();
        View second = ((ViewGroup) list).getChildAt(1);
        long t = SystemClock.uptimeMillis();
        second.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u-20003", ((Map<?, ?>) find(InMeetingScreen.viewModel("member", 21), 0).params).get("user_id"));
        select.findViewById(R.id.btnConfirm).performClick();
        find(root, 1);
    }

    private static Map<String, Object> member(String id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", id);
        m.put("title", name);
        return m;
    }
}
