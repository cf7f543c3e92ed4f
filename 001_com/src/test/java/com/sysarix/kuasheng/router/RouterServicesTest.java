package com.sysarix.kuasheng.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.INaviAgencyService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.h5.WebAppContainerActivity;
import com.sysarix.kuasheng.biz.h5.WebAppFragment;
import com.sysarix.kuasheng.biz.login.ui.LoginActivity;
import com.sysarix.kuasheng.router.navigation.RouterActionManager;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The router module: a page another module opens through the navi agency (the profile card's
 * desktop-monitor entry) loads in the web container; a route the build does not hold (a meeting
 * screen that RouterPath names and no route table holds) goes to the degrade service, which tells the user; a route
 * marked as needing login opens login when no one is logged in; named navigation events
 * open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterServicesTest {

    private static final String URL = "https://monitor.example/screen/100002";

    @Test
    public void naviAgencyOpensThePageInTheWebContainer() throws Exception {
        Activity home = CoreUi.logIn("100001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PluginService.getService(INaviAgencyService.class).webViewPage(home, URL);
        Activity screen = Start.follow(home);
        CoreUi.settleUntil(() -> page(screen) != null);
        assertEquals(URL, shadowOf(page(screen)).getLastLoadedUrl());
    }

    @Test
    public void aLostRouteTellsTheUser() throws Exception {
        Activity home = CoreUi.logIn("100001");
        Object started = ARouter.getInstance().build("/biz_meeting/MeetingCreateActivity").navigation(home);
        CoreUi.settleUntil(() -> ShadowToast.getLatestToast() != null);
        assertNull(started);
        assertNull(shadowOf(home).getNextStartedActivity());
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("该功能暂不可用，请升级到最新版本",
                ((TextView) toast.getView().findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text)).getText().toString());
    }

    @Test
    public void aRouteThatNeedsLoginOpensLoginWhenNoOneIsLoggedIn() throws Exception {
        Activity login = Start.launch("/module_login/LoginActivity");
        RouterManager.INSTANCE.jumpHomeAct(login, 1); // home's route is marked as needing login
        assertEquals(LoginActivity.class, CoreUi.next(login).getClass());
    }

    @Test
    public void namedNavigationEventsOpenTheirScreens() throws Exception {
        Activity home = CoreUi.logIn("100001");
        RouterActionManager.INSTANCE.action(home, RouterActionManager.MY_SETTING, null);
        assertEquals("CommonSettingActivity", CoreUi.next(home).getClass().getSimpleName());
        RouterActionManager.INSTANCE.action(home, RouterActionManager.TEAM_LIST, null);
        Activity teams = CoreUi.next(home);
        assertEquals("ContactsTeamNormalActivity", teams.getClass().getSimpleName());
        assertTrue(teams.getIntent().getBooleanExtra("manager", false));
    }

    private static WebView page(Activity screen) {
        if (!(screen instanceof WebAppContainerActivity)) {
            return null;
        }
        WebAppFragment fragment = (WebAppFragment) ((WebAppContainerActivity) screen)
                .getSupportFragmentManager().findFragmentById(com.sysarix.kuasheng.biz.h5.R.id.container);
        return fragment == null || fragment.getWebView() == null ? null : (WebView) fragment.getWebView().getView();
    }
}
