package com.sysarix.kuasheng.biz.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.guide.ui.GuideActivity;
import com.sysarix.kuasheng.biz.splash.ui.AdvActivity;
import com.sysarix.kuasheng.biz.splash.utils.KvSplashUtils;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/**
 * On a company phone, home fetches the splash adverts; the next start from the
 * launcher (after the first one's guide) shows the advert over home and reports that it was seen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdvertTest {

    @Test
    public void launcherShowsTheAdvertAndReportsIt() throws Exception {
        Gateway.shared().reset(); // earlier tests' calls and views stay in the shared stand-in
        ShadowBuild.setModel("PDAM10");
        assertEquals(GuideActivity.class, Start.launch("").getClass()); // the first start shows the guide
        CoreUi.logIn("100001");
        // the advert list is kept once home's request is answered (the call alone may not be handled yet)
        CoreUi.settleUntil(() -> KvSplashUtils.INSTANCE.getSplashAdvList() != null);

        Activity advert = Start.launch("");
        assertEquals(AdvActivity.class, advert.getClass());
        CoreUi.settleUntil(() -> viewsOf("100001") > 0);

        assertEquals(View.VISIBLE, advert.findViewById(R.id.ivSplash).getVisibility());
        assertEquals(1, viewsOf("100001"));
    }

    private static int viewsOf(String employeeNumber) {
        int n = 0;
        try {
            for (JsonElement view : Gateway.shared().object("core").getAsJsonArray("advViews")) {
                if (employeeNumber.equals(view.getAsJsonObject().get("employeeNumber").getAsString())) {
                    n++;
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return n;
    }
}
