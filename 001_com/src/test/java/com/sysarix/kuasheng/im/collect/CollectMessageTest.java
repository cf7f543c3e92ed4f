package com.sysarix.kuasheng.im.collect;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

        View message = find(chat.getWindow().getDecorView(), "季度预算表周五前交财务");
        while (!message.isLongClickable()) {
            message = (View) message.getParent();
        }
        message.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the menu shows once placed
        assertTrue(tapInWindows("收藏"));
        CoreUi.settleUntil(() -> CoreUi.tapInDialogs("我知道了")); // the first collect explains where favourites are
        Gateway gateway = Gateway.shared();
        assertTrue(CoreUi.settleUntil(() -> gateway.list("favorites").toString().contains("季度预算表周五前交财务")));
        chat.finish();

        readyToTap(home);
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "我的"));
        CoreUi.settleUntil(() -> CoreUi.texts(home).contains("我的收藏"));
        readyToTap(home);
        assertTrue(CoreUi.texts(home).toString(), CoreUi.tap(home.getWindow().getDecorView(), "我的收藏"));
        Activity list = Start.follow(home);
        assertTrue(CoreUi.texts(list).toString(), CoreUi.settleUntil(() -> CoreUi.texts(list).contains("季度预算表周五前交财务")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        assertTrue(CoreUi.tap(list.getWindow().getDecorView(), "季度预算表周五前交财务"));
        Activity detail = Start.follow(list);
        assertTrue(CoreUi.texts(detail).toString(), CoreUi.settleUntil(() -> CoreUi.texts(detail).contains("季度预算表周五前交财务")));
    }

    /** Clears the double-tap guard's static map and the screens home's start-up left queued (see SettingsTest). */
    private static void readyToTap(Activity screen) {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(ViewClickUtil.class, "lastClickTimeMap")).clear();
        while (shadowOf(screen).getNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static boolean tapInWindows(String text) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object root : new ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)))) {
            if (CoreUi.tap((View) root, text)) {
                return true;
            }
        }
        return false;
    }

    private static View find(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
