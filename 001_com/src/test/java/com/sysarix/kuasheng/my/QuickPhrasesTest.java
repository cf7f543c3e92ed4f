package com.sysarix.kuasheng.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.my.ui.status.AutoResponseEditActivity;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import java.time.Duration;

/**
 * A quick phrase saved on the edit screen is listed and its swipe menu deletes it; an empty one is refused.
 * A phrase saved there shows in a chat's quick-phrase panel ("+" panel), and tapping it puts it in the
 * input box for sending.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickPhrasesTest {

    @Test
    public void phraseSavedInTheMeTabIsOfferedInAChatAndSent() throws Exception {
        // A finger's tap puts the window in touch mode; outside it (Robolectric's start) the panel that
        // opens hands the focus to the input box, whose focus opens the keyboard in the panel's place.
        ReflectionHelpers.callStaticMethod(ShadowWindowManagerGlobal.class, "setInTouchMode",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Activity home = CoreUi.logIn("100001");
        Activity phrases = Start.launch("/module_my/QuickPhrasesActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list shows 200 ms after the screen
        CoreUi.settleUntil(() -> CoreUi.texts(phrases).contains("添加"));
        SettingsTest.readyToTap(phrases);
        assertTrue(CoreUi.tap(phrases.getWindow().getDecorView(), "添加"));
        Activity edit = Start.follow(phrases);
        ((EditText) edit.findViewById(R.id.et_auto_response_edit)).setText("收到，马上处理");
        assertTrue(CoreUi.tap(edit.getWindow().getDecorView(), "保存"));
        CoreUi.settleUntil(edit::isFinishing);
        phrases.finish();

        SettingsTest.readyToTap(home);
        ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(com.sysarix.kuasheng.im.R.id.editText) != null);
        SettingsTest.readyToTap(chat);
        chat.findViewById(com.sysarix.kuasheng.im.R.id.extImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CoreUi.tap(chat.getWindow().getDecorView(), chat.getString(com.sysarix.kuasheng.im.R.string.quick_reply)));
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tapInDialogs("收到，马上处理")));

        EditText input = chat.findViewById(com.sysarix.kuasheng.im.R.id.editText);
        assertTrue(CoreUi.settleUntil(() -> "收到，马上处理".contentEquals(input.getText())));
        chat.findViewById(com.sysarix.kuasheng.im.R.id.sendButton).performClick();
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> input.getText().length() == 0
                && CoreUi.texts(chat).contains("收到，马上处理")));
    }

    @Test
    public void savedPhraseIsListedUntilDeletedAndAnEmptyOneIsRefused() throws Exception {
        CoreUi.logIn("100001");
        // The double-tap guard keeps the last taps in a static map: an earlier test of this JVM left
        // its taps there under a later clock.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(ViewClickUtil.class, "lastClickTimeMap")).clear();
        Activity phrases = Start.launch("/module_my/QuickPhrasesActivity");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list shows 200 ms after the screen
        CoreUi.settleUntil(() -> CoreUi.texts(phrases).contains("添加"));
        SettingsTest.readyToTap(phrases); // a permission request home queued would stand before the editor
        assertTrue(CoreUi.tap(phrases.getWindow().getDecorView(), "添加"));
        Activity edit = Start.follow(phrases);
        assertEquals(AutoResponseEditActivity.class, edit.getClass());

        assertTrue(CoreUi.tap(edit.getWindow().getDecorView(), "保存"));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text);
        assertEquals("请填写内容后再点击保存", toast.getText().toString());
        assertFalse(edit.isFinishing());

        EditText field = edit.findViewById(R.id.et_auto_response_edit);
        field.setText("路上，稍后回复");
        Thread.sleep(600); // the save button ignores a tap within 0.4 s of the last one, on the wall clock
        assertTrue(CoreUi.tap(edit.getWindow().getDecorView(), "保存"));
        CoreUi.settleUntil(edit::isFinishing);
        shadowOf(phrases).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(phrases).contains("路上，稍后回复")));

        SwipeRecyclerView list = phrases.findViewById(R.id.recyclerView);
        list.smoothOpenRightMenu(0); // the user's swipe to the left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(0);
        row.computeScroll(); // the frame that draws the open menu
        assertTrue(CoreUi.tap(phrases.getWindow().getDecorView(), "删除"));
        assertTrue(CoreUi.settleUntil(() -> !CoreUi.texts(phrases).contains("路上，稍后回复")));
    }
}
