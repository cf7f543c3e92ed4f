package com.sysarix.kuasheng.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.kit.util.KyFlowBus;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.biz.login.ui.LoginActivity;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** Home's Me tab shows who is logged in; logging out in the settings hub opens login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the Me tab shows the profile head above its menu; the menu's 设置 row lies lower
public class MeTabTest {

    @Test
    public void meTabShowsTheUserAndLogoutOpensLogin() throws Exception {
        Activity home = CoreUi.logIn("100001");
        // The double-tap guard keeps the last taps in a static map: an earlier test of this JVM left
        // its taps there under a later clock.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(ViewClickUtil.class, "lastClickTimeMap")).clear();
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "我的"));
        CoreUi.settleUntil(() -> CoreUi.texts(home).containsAll(List.of("张伟", "移动研发部")));
        assertTrue(CoreUi.texts(home).toString(), CoreUi.texts(home).containsAll(List.of("张伟", "移动研发部")));

        SettingsTest.readyToTap(home); // the menu's double-tap guard, and a permission request home queued
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "设置"));
        Activity settings = Start.follow(home);
        assertTrue(CoreUi.texts(settings).toString(), CoreUi.tap(settings.getWindow().getDecorView(), "退出登录"));
        assertTrue(CoreUi.tapInDialogs("确定"));
        assertEquals(LoginActivity.class, Start.follow(settings).getClass());
    }

    @Test
    public void meTabLeavesThePositionBlankWhenTheEmployeeHasNone() throws Exception {
        JsonElement duty = Gateway.shared().employee("100001").remove("duty");
        try {
            Activity home = CoreUi.logIn("100001");
            assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "我的"));
            TextView position = home.findViewById(R.id.positionName);
            assertTrue(position.getText().toString(), CoreUi.settleUntil(() -> position.getText().length() == 0));
        } finally {
            Gateway.shared().employee("100001").add("duty", duty);
        }
    }

    @Test
    public void aPageStillOpenHearsTheBusAfterAnotherPageOnTheSameKeyFinishes() {
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        KyFlowBus.INSTANCE.<String>with("two_pages_one_key").register(first.get(), false, e -> Unit.INSTANCE);
        KyFlowBus.INSTANCE.<String>with("two_pages_one_key").register(second, false, e -> {
            heard.add(e);
            return Unit.INSTANCE;
        });
        first.get().finish();
        first.pause();
        KyFlowBus.INSTANCE.<String>with("two_pages_one_key").post(second, "refresh");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("refresh"), heard);
    }
}
