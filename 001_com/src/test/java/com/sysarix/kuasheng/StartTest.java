package com.sysarix.kuasheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.guide.R;
import com.sysarix.kuasheng.biz.guide.ui.GuideActivity;
import com.sysarix.kuasheng.biz.home.HomeActivity;
import com.sysarix.kuasheng.biz.login.ui.LoginActivity;
import com.sysarix.kuasheng.common.kit.app.BaseApplication;
import com.sysarix.kuasheng.func.scan.DefinedScanActivity;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start, through KsApplication and the launcher as the manifest joins them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newInstallOpensTheGuide() throws Exception {
        Activity screen = Start.launch("");
        assertTrue(BaseApplication.getApplication() instanceof KsApplication);
        assertEquals(GuideActivity.class, screen.getClass());
    }

    @Test
    public void skippingTheGuideWithNoOneLoggedInOpensLogin() throws Exception {
        Activity guide = Start.launch("");
        guide.findViewById(R.id.tvSkip).performClick();
        assertEquals(LoginActivity.class, Start.follow(guide).getClass());
    }

    @Test
    public void theNextStartChecksTheTokenAndAnEndedSessionLogsOut() throws Exception {
        Start.launch(""); // the first start shows the guide
        CoreUi.logIn("100001");
        Activity home = CoreUi.next(Start.launch("")); // the splash routes on through the router
        assertEquals(HomeActivity.class, home.getClass());

        Gateway.shared().list("sessions").remove(0); // ended at the gateway, e.g. by a login elsewhere
        Activity next = Start.launch("");
        assertTrue(CoreUi.settleUntil(() -> !PluginService.getService(IUserService.class).isLogin()));
        assertEquals(LoginActivity.class, Start.follow(next).getClass());
    }

    @Test
    public void theLaunchersScanShortcutOpensTheScannerOverHome() throws Exception {
        Start.launch(""); // the launcher's start sets the shortcuts
        CoreUi.logIn("100001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShortcutInfo scan = null;
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            scan = "scan".equals(shortcut.getId()) ? shortcut : scan;
        }
        assertEquals("扫一扫", scan.getShortLabel().toString());

        Activity home = Robolectric.buildActivity(HomeActivity.class, scan.getIntent()).setup().get();
        assertTrue(CoreUi.settleUntil(() -> {
            Intent next = shadowOf(home).getNextStartedActivity(); // home also asks for other permissions
            return next != null && next.getComponent() != null
                    && DefinedScanActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }
}
