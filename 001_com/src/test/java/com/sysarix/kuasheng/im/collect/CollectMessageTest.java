package com.sysarix.kuasheng.im.collect;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.my.SettingsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Favourites: 张伟 (100001) collects a text he sent to 李娜 from its long-press menu (收藏); the
 * gateway keeps it as his favourite. On the Me tab he opens 我的收藏: the list shows the text, and
 * tapping it opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectMessageTest {

    @Test
    public void collectedMessageIsListedFromTheMeTabAndOpens() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Activity home = CoreUi.logIn("100001");
        ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);
        ((EditText) chat.findViewById(R.id.editText)).setText("季度预算表周五前交财务");
        chat.findViewById(R.id.sendButton).performClick();
        CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("季度预算表周五前交财务"));

        View message = CoreUi.find(chat.getWindow().getDecorView(), "季度预算表周五前交财务");
        while (!message.isLongClickable()) {
            message = (View) message.getParent();
        }
        message.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the menu shows once placed
        assertTrue(CoreUi.tapInWindows("收藏"));
        CoreUi.settleUntil(() -> CoreUi.tapInDialogs("我知道了")); // the first collect explains where favourites are
        Gateway gateway = Gateway.shared();
        assertTrue(CoreUi.settleUntil(() -> gateway.list("favorites").toString().contains("季度预算表周五前交财务")));
        chat.finish();

        SettingsTest.readyToTap(home);
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "我的"));
        CoreUi.settleUntil(() -> CoreUi.texts(home).contains("我的收藏"));
        SettingsTest.readyToTap(home);
        assertTrue(CoreUi.texts(home).toString(), CoreUi.tap(home.getWindow().getDecorView(), "我的收藏"));
        Activity list = Start.follow(home);
        assertTrue(CoreUi.texts(list).toString(), CoreUi.settleUntil(() -> CoreUi.texts(list).contains("季度预算表周五前交财务")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        assertTrue(CoreUi.tap(list.getWindow().getDecorView(), "季度预算表周五前交财务"));
        Activity detail = Start.follow(list);
        assertTrue(CoreUi.texts(detail).toString(), CoreUi.settleUntil(() -> CoreUi.texts(detail).contains("季度预算表周五前交财务")));
    }

    /** A kept reply whose quoted message is itself a reply without text is listed (its quote shows empty). */
    @Test
    public void replyQuotingAReplyWithoutTextIsListed() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        JsonObject quote = JsonParser.parseString(
                "{\"text\":\"收到，周五前处理\",\"data\":{\"msgType\":8,\"sendId\":10002,\"messageId\":9101,\"content\":{}}}")
                .getAsJsonObject();
        JsonObject content = new JsonObject();
        content.addProperty("msgTime", System.currentTimeMillis());
        content.addProperty("msgId", 9102L);
        content.addProperty("sender", 10001L);
        content.addProperty("sessionId", 10002L);
        content.addProperty("sessionType", 0);
        content.addProperty("msgType", 8);
        content.addProperty("msgContent", quote.toString());
        JsonObject favourite = new JsonObject();
        favourite.addProperty("id", 9100L);
        favourite.addProperty("clientId", "reply-of-reply-9102");
        favourite.addProperty("openId", 10001L);
        favourite.addProperty("type", 11);
        favourite.addProperty("createTime", System.currentTimeMillis());
        favourite.addProperty("content", content.toString());
        favourite.addProperty("state", 1);
        favourite.addProperty("timetag", System.currentTimeMillis());
        Gateway gateway = Gateway.shared();
        gateway.list("favorites").add(favourite);
        try {
            Activity home = CoreUi.logIn("100001");
            SettingsTest.readyToTap(home);
            assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "我的"));
            CoreUi.settleUntil(() -> CoreUi.texts(home).contains("我的收藏"));
            SettingsTest.readyToTap(home);
            assertTrue(CoreUi.texts(home).toString(), CoreUi.tap(home.getWindow().getDecorView(), "我的收藏"));
            Activity list = Start.follow(home);
            assertTrue(CoreUi.texts(list).toString(), CoreUi.settleUntil(() -> CoreUi.texts(list).contains("收到，周五前处理")));
        } finally {
            gateway.list("favorites").remove(favourite);
        }
    }
}
