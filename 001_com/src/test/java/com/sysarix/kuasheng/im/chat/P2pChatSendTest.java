package com.sysarix.kuasheng.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.chat.MessageTextActivity;
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel;
import com.sysarix.kuasheng.im.ui.chat.MessageViewModelSendMsg2;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The one-to-one chat (P2pMessageActivity with MessageFragment): 张伟 (100001) logs in, opens the
 * chat with 李娜 (IM 10002), whose title bar shows her work status (会议中) from the gateway, types
 * a text and taps 发送; the message list shows it. 李娜's reply,
 * sent from her own phone and delivered by the IM server, shows in the open chat and as the
 * conversation's last message in the Messages tab; an empty text is not sent. A sent text is
 * recalled from its long-press menu (撤回) and the chat shows the recall in its place; the chat
 * settings' message search (查找聊天记录) finds a sent text by a word of it; a text tapped twice opens
 * enlarged.
 */
@RunWith(RobolectricTestRunner.class)
public class P2pChatSendTest {

    @Test
    public void sentTextIsListedInTheChat() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Activity home = CoreUi.logIn("100001");
        JsonObject inMeeting = new JsonObject(); // 李娜 has set her work status to 会议中
        inMeeting.addProperty("employeeNumber", "100002");
        inMeeting.addProperty("workType", 2);
        Gateway.shared().list("workStatuses").add(inMeeting);
        try {
            ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
            Activity chat = Start.follow(home);
            CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);
            assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("会议中")));

            ((EditText) chat.findViewById(R.id.editText)).setText("下午三点对账");
            chat.findViewById(R.id.sendButton).performClick();

            assertTrue(CoreUi.texts(chat).toString(),
                    CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("下午三点对账")));
        } finally {
            Gateway.shared().list("workStatuses").remove(inMeeting);
        }
    }

    @Test
    public void replyOfTheOtherUserArrivesInTheChatAndTheMessagesTab() throws Exception {
        Activity home = openChat();
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);

        ShadowKimSDK.sendFrom(10002L, ImSdkManager.INSTANCE.createTextMessage(10001L, 0, "好的，三点见"));

        assertTrue(CoreUi.texts(chat).toString(),
                CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("好的，三点见")));
        chat.finish();
        assertTrue(CoreUi.texts(home).toString(),
                CoreUi.settleUntil(() -> CoreUi.texts(home).containsAll(List.of("李娜", "好的，三点见"))));
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        Activity home = openChat();
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);

        long last = lastMessageId();
        ((EditText) chat.findViewById(R.id.editText)).setText("");
        chat.findViewById(R.id.sendButton).performClick();
        CoreUi.settleUntil(() -> false);

        assertEquals(last, lastMessageId());
    }

    @Test
    public void pasteOverTheLimitKeepsTheTypedText() throws Exception {
        Activity home = openChat();
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);
        EditText box = chat.findViewById(R.id.editText);
        String typed = "开头" + "好".repeat(1986) + "结尾"; // 1990 characters
        box.setText(typed);

        box.getText().insert(2, "粘贴的文字".repeat(4)); // 20 pasted after 开头: 2010, over the 2000 allowed

        String kept = box.getText().toString();
        assertTrue(kept.substring(0, 8) + "…" + kept.substring(kept.length() - 4), kept.equals(typed));
    }

    /** The id of the last message the IM holds in the chat with 李娜 (0 for none). */
    private static long lastMessageId() {
        return ImSdkManager.INSTANCE.queryAllRecentConversation().stream().filter(c -> c.getSessionId() == 10002L)
                .mapToLong(c -> c.getMessageId()).max().orElse(0);
    }

    @Test
    public void sentTextIsRecalledFromItsLongPressMenu() throws Exception {
        Activity home = openChat();
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);
        ((EditText) chat.findViewById(R.id.editText)).setText("这条发错了");
        chat.findViewById(R.id.sendButton).performClick();
        CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("这条发错了"));

        View message = CoreUi.find(chat.getWindow().getDecorView(), "这条发错了");
        while (!message.isLongClickable()) {
            message = (View) message.getParent();
        }
        message.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the menu shows once placed
        assertTrue(CoreUi.tapInWindows("撤回")); // the message menu (a popup window beside the text selection's)

        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("您撤回了一条消息")
                && !CoreUi.texts(chat).contains("这条发错了")));
    }

    @Test
    public void chatRecordSearchFindsASentText() throws Exception {
        Activity home = openChat();
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);
        ((EditText) chat.findViewById(R.id.editText)).setText("周五盘点库存");
        chat.findViewById(R.id.sendButton).performClick();
        CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("周五盘点库存"));

        View settingsButton = chat.findViewById(R.id.iv_right); // the title bar's settings button, tapped as it shows
        assertTrue(settingsButton.getWidth() + "x" + settingsButton.getHeight(),
                CoreUi.showsWithSize(settingsButton));
        settingsButton.performClick();
        Activity settings = Start.follow(chat);
        CoreUi.settleUntil(() -> settings.findViewById(R.id.tvFindByMessage) != null);
        settings.findViewById(R.id.tvFindByMessage).performClick();
        Activity record = Start.follow(settings);
        CoreUi.settleUntil(() -> record.findViewById(R.id.search_view) != null);
        ((EditText) record.findViewById(R.id.search_view)).setText("盘点");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the search waits for typing to pause

        assertTrue(CoreUi.texts(record).toString(), CoreUi.settleUntil(() -> CoreUi.texts(record).contains("周五盘点库存")));
    }

    @Test
    public void doubleTappedTextOpensEnlarged() throws Exception {
        Activity home = openChat();
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);
        ((EditText) chat.findViewById(R.id.editText)).setText("仓库钥匙在前台");
        chat.findViewById(R.id.sendButton).performClick();
        CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("仓库钥匙在前台"));

        View text = CoreUi.find(chat.getWindow().getDecorView(), "仓库钥匙在前台");
        text.performClick();
        text.performClick(); // within the double-tap interval

        Activity enlarged = Start.follow(chat);
        assertEquals(MessageTextActivity.class, enlarged.getClass());
        assertTrue(CoreUi.texts(enlarged).toString(), CoreUi.settleUntil(() -> CoreUi.texts(enlarged).contains("仓库钥匙在前台")));
    }

    /** A send the IM refuses runs the caller's failure handling once. */
    @Test
    public void refusedSendRunsTheFailureCallbackOnce() throws Exception {
        openChat();
        int[] fails = {0};
        new MessageViewModelSendMsg2("sendMsg", ImSdkManager.INSTANCE.createTextMessage(10002L, 0, "未送达"),
                new MessageViewModel(), () -> { fails[0]++; return Unit.INSTANCE; }, 0L, null).onError(1, "refused");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fails[0]);
    }

    private static Activity openChat() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Activity home = CoreUi.logIn("100001");
        ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
        return home;
    }
}
