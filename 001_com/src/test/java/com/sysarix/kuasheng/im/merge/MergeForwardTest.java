package com.sysarix.kuasheng.im.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.chat.ui.merge.MergeMsgDetailActivity;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * A chat record: 张伟 (100001) picks two texts of 王强's in their chat (long-press, 多选),
 * forwards them merged (合并转发) to 李娜; 李娜's chat with him shows the record, and opening it
 * (MergeMsgDetailActivity) lists both texts.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeForwardTest {

    @Test
    public void mergedMessagesReachTheColleagueWhoOpensTheRecord() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Activity home = CoreUi.logIn("100001");
        CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L);
        ShadowKimSDK.sendFrom(10002L, ImSdkManager.INSTANCE.createTextMessage(10001L, 0, "收到"));
        ShadowKimSDK.sendFrom(10003L, ImSdkManager.INSTANCE.createTextMessage(10001L, 0, "A仓明天盘点"));
        ShadowKimSDK.sendFrom(10003L, ImSdkManager.INSTANCE.createTextMessage(10001L, 0, "B仓后天盘点"));

        ImUiKit.INSTANCE.startP2PSession(home, 10003L, 0L, null);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("B仓后天盘点"));
        View first = CoreUi.find(chat.getWindow().getDecorView(), "A仓明天盘点");
        while (!first.isLongClickable()) {
            first = (View) first.getParent();
        }
        first.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(CoreUi.tapInWindows("多选"));
        CoreUi.settleUntil(() -> chat.findViewById(R.id.multi_choise_layout).isShown());
        View second = CoreUi.find(chat.getWindow().getDecorView(), "B仓后天盘点");
        while (second.findViewById(R.id.click_view) == null) {
            second = (View) second.getParent();
        }
        second.findViewById(R.id.click_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.layout_forward_batch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CoreUi.tapInDialogs("合并转发"));

        Activity forward = Start.follow(chat);
        CoreUi.settleUntil(() -> CoreUi.texts(forward).contains("李娜"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CoreUi.tap(forward.getWindow().getDecorView(), "李娜");
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tapInDialogs("发送"))); // the forward dialog
        assertTrue(CoreUi.settleUntil(() -> lastMessageType(10002L) == 7));

        // 李娜 on her phone: the chat with 张伟 shows the record; she opens it.
        PluginService.getService(IImKitService.class).logout();
        Activity herHome = CoreUi.logIn("100002");
        CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10002L);
        ImUiKit.INSTANCE.startP2PSession(herHome, 10001L, 0L, null);
        Activity hers = Start.follow(herHome);
        assertTrue(CoreUi.texts(hers).toString(), CoreUi.settleUntil(() -> hers.findViewById(R.id.chat_record_root) != null));
        hers.findViewById(R.id.chat_record_root).performClick();
        Activity record = Start.follow(hers);
        assertEquals(MergeMsgDetailActivity.class, record.getClass());
        assertTrue(CoreUi.texts(record).toString(), CoreUi.settleUntil(() ->
                CoreUi.texts(record).containsAll(List.of("A仓明天盘点", "B仓后天盘点"))));
    }

    /** The type of the last message in the signed-in user's chat with the user (-1 for none). */
    private static int lastMessageType(long imUserId) {
        return ImSdkManager.INSTANCE.queryAllRecentConversation().stream().filter(c -> c.getSessionId() == imUserId)
                .mapToInt(c -> c.getMsgType()).findFirst().orElse(-1);
    }
}
