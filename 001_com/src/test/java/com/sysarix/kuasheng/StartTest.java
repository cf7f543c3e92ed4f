package com.sysarix.kuasheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sysarix.kuasheng.biz.guide.R;
import com.sysarix.kuasheng.biz.guide.ui.GuideActivity;
import com.sysarix.kuasheng.biz.login.ui.LoginActivity;
import com.sysarix.kuasheng.common.kit.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
