package com.sysarix.android.app.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The employees of a site, opened from its camera screen's department label: the list
 * shows who works at the site (name-duty, department), and not those of other sites. Runs once
 * the site module is in the build and the app's data-binding mapper exists; skipped before.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteEmployeesTest {


    @Test
    public void aSitesEmployeesAreListed() throws Exception {
        SignedIn.as("100002");
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/app_site/SiteVideoEmployeeListActivity")
                .withString("extra_maintenance_name", "501")
                .navigation(camera, 10011);
        assertTrue(CoreUi.settleUntil(() -> shadowOf(camera).peekNextStartedActivity() != null));
        Intent started = shadowOf(camera).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();

        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(list).contains("共2人")));
        List<String> texts = CoreUi.texts(list);
        assertTrue(texts.toString(), texts.contains("张伟-Android工程师"));
        assertFalse(texts.toString().contains("李娜"));
    }
}
