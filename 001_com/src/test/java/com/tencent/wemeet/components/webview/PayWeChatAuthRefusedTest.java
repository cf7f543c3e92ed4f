package com.tencent.wemeet.components.webview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.components.webview.activity.PayWebViewActivity;
import com.tencent.wemeet.module.MeetingSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * When the pay page's core asks for WeChat sign-in and WeChat is not installed, the page says
 * so and offers no sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PayWeChatAuthRefusedTest {
    @After
    public void done() {
        WebProcess.stop();
    }

    @Test
    public void withoutWeChatTheSignInIsRefused() throws InterruptedException {
        MeetingSdk.start();
        WebProcess.start();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("url", "http://127.0.0.1/pay");
        PayWebViewActivity page = MeetingSdk.open("wemeet://page/pay/webview", params, PayWebViewActivity.class);
        WebProcess.idleUntil(() -> MeetingCore.viewModel(49) != null && MeetingCore.viewModel(49).attached());
        MeetingCore.Vm vm = MeetingCore.viewModel(49);

        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("callback_action", 283L);
        auth.put("param", Collections.singletonMap("type", "1"));
        vm.setProp(130000, auth);
        WebProcess.idleUntil(() -> shownText("未安装微信"));

        assertTrue(shownText("未安装微信"));
        assertFalse(page.isFinishing());
        assertFalse(shownText(page.getString(R.string.wm_webview_bind_wx_action)));
    }

    private static boolean shownText(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && CoreUi.find(d.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }
}
