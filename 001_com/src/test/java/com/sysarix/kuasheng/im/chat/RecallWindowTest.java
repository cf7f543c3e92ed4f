package com.sysarix.kuasheng.im.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The recall window comes from the gateway (kuasheng.msg.ksMessageWithdrawConfig.getConfig, loaded
 * as home starts): with one-to-one texts recallable for 1 s, a text sent longer ago than that has
 * no 撤回 in its long-press menu (the app's own check), though the menu still shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RecallWindowTest {

    @Test
    public void textOlderThanTheConfiguredWindowOffersNoRecall() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.object("messageWithdrawConfig").addProperty("singleChatWithdraw", 1);
        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> !gateway.calls("kuasheng.msg.ksMessageWithdrawConfig.getConfig").isEmpty()));
        ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);
        ((EditText) chat.findViewById(R.id.editText)).setText("这条早就发了");
        chat.findViewById(R.id.sendButton).performClick();
        CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("这条早就发了"));
        long sent = System.currentTimeMillis();
        CoreUi.settleUntil(() -> System.currentTimeMillis() - sent > 2500); // the IM server's clock: real time

        View message = CoreUi.find(chat.getWindow().getDecorView(), "这条早就发了");
        while (!message.isLongClickable()) {
            message = (View) message.getParent();
        }
        message.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the menu shows once placed
        assertFalse(CoreUi.tapInWindows("撤回"));
        assertTrue(CoreUi.tapInWindows("复制"));
    }
}
