package com.tencent.wemeet.module.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.redpacket.activity.BonusPayActivity;
import com.tencent.wemeet.module.redpacket.activity.PortraitBonusPayFragment;
import com.tencent.wemeet.module.redpacket.view.BonusCountInputView;
import com.tencent.wemeet.module.redpacket.view.BonusMoneyInputView;
import com.tencent.wemeet.module.redpacket.view.RedPacketIconView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;
import com.tencent.wemeet.sdk.view.MaxBytesInputFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The toolbar's red packet button, the pay page the core opens for it, the amount and count typed reaching
 * the core, and its order handed to WeChat pay: with no WeChat on the phone nothing is paid and the user is told so.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketPayTest {
    private static final int STATE = android.R.attr.theme; // a view model's state, as StatefulViewModel binds it

    @Test
    public void aRedPacketTypedAndSentIsNotPaidWithoutWeChat() {
        InMeetingActivity meeting = InMeetingScreen.open();
        InMeetingScreen.placeExtension("red_packet", "extension:red_packet",
                MeetingCore.viewModel(com.tencent.wemeet.sdk.R.id._vm_toolbar_module_view_));
        RedPacketIconView button = InMeetingScreen.find(
                meeting.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar), RedPacketIconView.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.performClick();
        assertEquals(1000, InMeetingScreen.viewModel("red_packet", 1).actions().get(0).func);

        BonusPayActivity page = InMeetingScreen.openPage("red_packet", "wemeet://page/bonus_pay",
                BonusPayActivity.class); // the core: open the pay page
        MeetingCore.Vm vm = InMeetingScreen.viewModel("red_packet", 2);
        Map<String, Object> ui = new LinkedHashMap<>();
        ui.put("title", "发红包");
        ui.put("back_text", "取消");
        ui.put("lucky_red_packet_name", "拼手气红包");
        ui.put("normal_red_packet_name", "普通红包");
        ui.put("money_unit", "元");
        ui.put("red_packet_number", "红包个数");
        ui.put("red_packet_number_unit", "个");
        ui.put("total_money_text", "总金额");
        ui.put("average_money_text", "单个金额");
        ui.put("send_action_name", "塞钱进红包");
        ui.put("max_input_money", "200");
        ui.put("max_input_number", "100");
        ui.put("max_wishing_words", 25);
        ui.put("wishing_byte_length_utf8_limit", 75);
        ui.put("wishing_words_hint", "恭喜发财，大吉大利");
        vm.setProp(1100, ui);
        shadowOf(Looper.getMainLooper()).idle();
        View form = null; // the portrait form (the landscape one is there too, hidden)
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof PortraitBonusPayFragment) {
                form = f.getView();
            }
        }
        assertEquals("塞钱进红包", ((TextView) form.findViewById(R.id.bonusPay)).getText().toString());

        ((BonusMoneyInputView) form.findViewById(R.id.bonusPayMoney)).getContentEditText().setText("8.8");
        ((BonusCountInputView) form.findViewById(R.id.bonusPayCount)).getContentEditText().setText("3");
        form.findViewById(R.id.bonusPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8.8", input(vm, 0));
        assertEquals("3", input(vm, 1));
        assertEquals("恭喜发财，大吉大利", input(vm, 2));
        assertEquals(2, vm.actions().get(vm.actions().size() - 1).func);

        Map<String, Object> order = new LinkedHashMap<>(); // the core: the order to pay through WeChat
        order.put("appid", "wx-meeting");
        order.put("partnerid", "1900000109");
        order.put("prepayid", "wx2026121500001");
        order.put("noncestr", "5K8264ILTKCH16CQ");
        order.put("timestamp", 1797292800);
        order.put("package", "Sign=WXPay");
        order.put("sign_type", "MD5");
        order.put("sign", "C380BEC2BFD727A4B6845133519F3AD6");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("state", 1);
        state.put("data", order);
        vm.setProp(STATE, state);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(CoreUi.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未安装微信"));
        for (MeetingCore.Call c : vm.actions()) {
            assertFalse("a pay result reached the core: " + c, c.func == 4);
        }
        assertFalse(page.isFinishing());
    }

    @Test
    public void wishesPastedOverASelectionFitTheByteLimit() {
        SpannableStringBuilder wishes = new SpannableStringBuilder("恭喜发"); // 9 bytes in UTF-8
        wishes.setFilters(new InputFilter[]{new MaxBytesInputFilter(9)}); // as the pay page's wishes field
        wishes.replace(1, 2, "大吉"); // the user selects 喜 and pastes 大吉: only 大 fits
        assertEquals("恭大发", wishes.toString());
    }

    /** The newest input of [type] (0 amount, 1 count, 2 wishes) the pay page handed the core. */
    private static Object input(MeetingCore.Vm vm, int type) {
        List<MeetingCore.Call> calls = vm.actions();
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).func == 1 && ((Number) ((Map<?, ?>) calls.get(i).params).get("type")).intValue() == type) {
                return ((Map<?, ?>) calls.get(i).params).get("content");
            }
        }
        throw new AssertionError("no input " + type + " in " + calls);
    }
}
