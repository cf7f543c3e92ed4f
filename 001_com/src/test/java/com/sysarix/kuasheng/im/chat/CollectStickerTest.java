package com.sysarix.kuasheng.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.Start;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.ui.dialog.KyeLoadingDialog;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.chat.sticker.CollectStickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

/**
 * Custom stickers: 李娜 sends 张伟 (100001) a sticker; he adds it from its long-press menu (添加)
 * and the gateway keeps it as his sticker; adding it again is refused (该表情已添加). His sticker page, opened as the emoji panel's add cell opens it, lists it; in
 * edit mode he checks it and deletes it (删除), and the gateway no longer holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectStickerTest {

    private static final String STICKER = "{\"type\":3,\"data\":{\"id\":\"s1\",\"url\":\"http://127.0.0.1:9/sticker/ok.gif\","
            + "\"name\":\"ok\",\"width\":120,\"height\":120,\"ext\":\"gif\"}}";

    @Test
    public void receivedStickerIsAddedListedAndDeleted() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Activity home = CoreUi.logIn("100001");
        ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);
        ShadowKimSDK.sendFrom(10002L, ImSdkManager.INSTANCE.createCustomMessage(10001L, 0, STICKER, ""));
        RecyclerView messages = chat.findViewById(R.id.msgRecyclerView);
        assertTrue(CoreUi.settleUntil(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() > 0
                && longClickable(messages.getChildAt(messages.getChildCount() - 1)) != null));

        longClickable(messages.getChildAt(messages.getChildCount() - 1)).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the menu shows once placed
        assertTrue(CoreUi.tapInWindows("添加"));
        Gateway gateway = Gateway.shared();
        assertTrue(CoreUi.settleUntil(() -> gateway.list("stickers").toString().contains("sticker/ok.gif")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        longClickable(messages.getChildAt(messages.getChildCount() - 1)).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(CoreUi.tapInWindows("添加"));
        assertTrue(CoreUi.settleUntil(() -> ShadowToast.getLatestToast() != null && "该表情已添加".contentEquals(((TextView)
                ShadowToast.getLatestToast().getView().findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text)).getText())));
        assertEquals(1, gateway.list("stickers").size()); // the same picture is kept once

        CollectStickerActivity.Companion.jumpCollectPage(chat);
        Activity stickers = Start.follow(chat);
        RecyclerView grid = stickers.findViewById(R.id.collect_sticker);
        assertTrue(CoreUi.settleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2)); // the add cell and the sticker
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((KyeActionBar) stickers.findViewById(R.id.action_bar)).getRightTextView().performClick(); // 编辑
        CoreUi.settleUntil(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        stickers.findViewById(R.id.btn_delete).performClick();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tapInDialogs("删除")));

        assertTrue(CoreUi.settleUntil(() -> gateway.list("stickers").size() == 0));
        assertTrue(CoreUi.settleUntil(() -> grid.getAdapter().getItemCount() == 1)); // the add cell
        assertEquals(View.GONE, stickers.findViewById(R.id.lay_bottom_bar).getVisibility());
    }

    /** A delete the gateway refuses closes the loading dialog and says it failed; the sticker stays. */
    @Test
    public void refusedDeleteClosesTheLoadingDialog() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Activity home = CoreUi.logIn("100001");
        Gateway gateway = Gateway.shared();
        JsonObject sticker = JsonParser.parseString("{\"id\":901,\"openId\":10001,\"position\":0,\"timetag\":1,"
                + "\"info\":{\"img\":\"http://127.0.0.1:9/sticker/kept.gif\",\"ext\":\"gif\",\"w\":120,\"h\":120}}").getAsJsonObject();
        gateway.list("stickers").add(sticker);
        String delete = "kuasheng.ksUserCustomerExpression.delete";
        Map<String, Gateway.Handler> handlers = ReflectionHelpers.getField(gateway, "handlers");
        Gateway.Handler kept = handlers.get(delete);
        gateway.on(delete, call -> {
            throw new Gateway.Refusal(Gateway.SERVER_ERROR, "服务繁忙");
        });
        try {
            CollectStickerActivity.Companion.jumpCollectPage(home);
            Activity stickers = Start.follow(home);
            RecyclerView grid = stickers.findViewById(R.id.collect_sticker);
            assertTrue(CoreUi.settleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ((KyeActionBar) stickers.findViewById(R.id.action_bar)).getRightTextView().performClick(); // 编辑
            CoreUi.settleUntil(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
            grid.getChildAt(0).performClick();
            stickers.findViewById(R.id.btn_delete).performClick();
            assertTrue(CoreUi.settleUntil(() -> CoreUi.tapInDialogs("删除")));

            assertTrue(CoreUi.settleUntil(() -> "删除失败,请稍后重试".equals(CoreUi.toast())));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog instanceof KyeLoadingDialog && dialog.isShowing());
            }
            assertEquals(1, grid.getAdapter().getItemCount());
        } finally {
            gateway.on(delete, kept);
            gateway.list("stickers").remove(sticker);
        }
    }

    /** The message's content view (the first child of its content frame), which takes the long press; null until bound. */
    private static View longClickable(View item) {
        ViewGroup content = item == null ? null : item.findViewById(R.id.message_item_content);
        View view = content == null || content.getChildCount() == 0 ? null : content.getChildAt(0);
        return view != null && view.isLongClickable() ? view : null;
    }
}
