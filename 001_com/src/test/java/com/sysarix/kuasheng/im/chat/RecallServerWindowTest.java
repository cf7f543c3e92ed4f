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
 * The IM server keeps to the recall window the gateway sets (messageWithdrawConfig), not to the
 * app's copy: 张伟's app loaded 120 s for one-to-one texts as home started; the company cuts it to
 * 1 s; a text of his sent more than 2 s ago still offers 撤回 (the app's copy), but the server
 * refuses the recall, the app says the time is up and the text stays.
 * (Its own class: the app keeps the window it first read for the rest of the process.)
 */
@RunWith(RobolectricTestRunner.class)
public class RecallServerWindowTest {

    @Test
    public void aRecallPastTheGatewaysWindowIsRefused() throws Exception {
        Gateway gateway = Gateway.shared();
        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> !gateway.calls("kuasheng.msg.ksMessageWithdrawConfig.getConfig").isEmpty()));
        ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);
        ((EditText) chat.findViewById(R.id.editText)).setText("这条想撤回");
        chat.findViewById(R.id.sendButton).performClick();
        CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("这条想撤回"));
        gateway.object("messageWithdrawConfig").addProperty("singleChatWithdraw", 1);
        long sent = System.currentTimeMillis();
        CoreUi.settleUntil(() -> System.currentTimeMillis() - sent > 2500); // the IM server's clock: real time

        View message = CoreUi.find(chat.getWindow().getDecorView(), "这条想撤回");
        while (!message.isLongClickable()) {
            message = (View) message.getParent();
        }
        message.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the menu shows once placed
        assertTrue(CoreUi.tapInWindows("撤回"));
        String timeUp = chat.getString(R.string.revoke_fail_time_out);
        assertTrue(CoreUi.settleUntil(() -> timeUp.equals(CoreUi.toast())));
        assertTrue(CoreUi.texts(chat).contains("这条想撤回"));
        assertFalse(CoreUi.texts(chat).contains("您撤回了一条消息"));
    }

}
