package com.sysarix.kuasheng.biz.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.api.IConfigService;
import com.sysarix.kuasheng.api.IHomeService;
import com.sysarix.kuasheng.api.ILoginService;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Home after login: other modules switch and hide its tabs, a work account home
 * (and one not granted refused), the client config kept for the day, location forced on
 * for who must be locatable.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAfterLoginTest {

    @Test
    public void otherModulesSwitchAndHideTheTabsAndSeeTheChange() throws Exception {
        Activity home = CoreUi.logIn("100001");
        IHomeService homeService = PluginService.getService(IHomeService.class);
        List<Pair<Integer, Integer>> seen = new ArrayList<>();
        Observer<Pair<Integer, Integer>> observer = seen::add;
        homeService.registerViewPagerChangeObserver(observer, true);

        homeService.setViewPagerCurrentItem(3);
        homeService.setTabVisible(false);
        CoreUi.settleUntil(() -> !seen.isEmpty());
        homeService.registerViewPagerChangeObserver(observer, false);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(new Pair<>(0, 3), seen.get(0));
        assertFalse(home.findViewById(R.id.layout_work_status_flag).isShown());
    }

    @Test
    public void anAgentEntersTheWorkHomeGrantedToHim() throws Exception {
        Activity home = CoreUi.logIn("100001");
        // as the web page's changeWorkAccount action asks (workAccounts of the seed grants it)
        PluginService.getService(ILoginService.class).specialLoginWork("100002", 1);
        IUserService user = PluginService.getService(IUserService.class);
        assertTrue(CoreUi.settleUntil(() -> "100002".equals(user.getEmployeeNumber())));
        assertTrue(user.isWorkLogin());
        assertEquals(HomeActivity.class, CoreUi.next(home).getClass());
    }

    @Test
    public void aWorkHomeNotGrantedIsRefusedAndTheUserStays() throws Exception {
        CoreUi.logIn("100001");
        PluginService.getService(ILoginService.class).specialLoginWork("100003", 1);
        assertTrue(CoreUi.settleUntil(() -> "无权登录该工作账号".equals(((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text)).getText().toString()))); // after the login's own
        assertEquals("100001", PluginService.getService(IUserService.class).getEmployeeNumber());
    }

    @Test
    public void theClientConfigIsFetchedOnHomeAndKeptForTheDay() throws Exception {
        CoreUi.logIn("100001");
        IConfigService config = PluginService.getService(IConfigService.class);
        assertTrue(CoreUi.settleUntil(() -> "1".equals(config.getGlobalConfigFromCache("i_news_popups"))));

        Gateway.shared().find("clientConfigs", "code", "i_news_popups").addProperty("value", "0");
        List<String> read = new ArrayList<>();
        config.getGlobalConfig("i_news_popups", false, read::add);
        config.getGlobalConfig("i_news_popups", true, read::add);
        CoreUi.settleUntil(() -> read.size() == 2);
        Gateway.shared().find("clientConfigs", "code", "i_news_popups").addProperty("value", "1");
        assertEquals(List.of("1", "0"), read);
    }

    @Test
    public void homeAsksWhoMustBeLocatableToTurnLocationOn() throws Exception {
        JsonObject forced = new JsonObject();
        forced.addProperty("employeeNumber", "100001");
        Gateway.shared().object("core").getAsJsonArray("forceLocationEmployees").add(forced);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);

        Activity home = CoreUi.logIn("100001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // home checks 100 ms after it opens
        assertTrue(CoreUi.settleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && CoreUi.tap(dialog.getWindow().getDecorView(), "去开启")) {
                    return true;
                }
            }
            return false;
        }));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the button acts 100 ms after the dialog closes
        assertTrue(CoreUi.settleUntil(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            return next != null && Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(next.getAction());
        }));
        Gateway.shared().object("core").getAsJsonArray("forceLocationEmployees").remove(forced);
    }
}
