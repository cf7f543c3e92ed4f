package com.sysarix.kuasheng.im.core;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.ShadowKimSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * System notifications the IM server pushes to the signed-in user (SysNotifyManager):
 * a work status changed elsewhere (cmd 86014) shows on the Me tab; a news notice (cmd 86018)
 * shows in the Messages tab's notice bar.
 */
@RunWith(RobolectricTestRunner.class)
public class SysNotifyTest {

    @Test
    public void pushedWorkStatusShowsOnTheMeTab() throws Exception {
        Activity home = CoreUi.logIn("100001");
        home.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "我的"));
        WorkStatusView status = home.findViewById(com.sysarix.kuasheng.my.R.id.view_work_status);
        assertTrue(CoreUi.settleUntil(() -> status.isShown() && "工作中".contentEquals(status.getWorkStatusText().getText())));

        // set on the PC: the server keeps it and pushes the new status to the phone
        Gateway.shared().find("workStatuses", "employeeNumber", "100001").addProperty("workType", 4);
        ShadowKimSDK.pushSysNotify(10001L, "{\"cmd\":\"86014\",\"body\":{\"workType\":4}}");

        assertTrue(CoreUi.settleUntil(() -> "休假".contentEquals(status.getWorkStatusText().getText())));
    }

    @Test
    public void pushedNewsNoticeShowsInTheMessagesTab() throws Exception {
        Activity home = CoreUi.logIn("100001");

        ShadowKimSDK.pushSysNotify(10001L, "{\"cmd\":\"86018\",\"body\":{\"id\":\"N2999\",\"title\":\"关于年终盘点的通知\","
                + "\"publisher\":\"财务部\",\"unReadCount\":1}}");

        assertTrue(CoreUi.texts(home).toString(),
                CoreUi.settleUntil(() -> CoreUi.texts(home).contains("财务部：关于年终盘点的通知")));
    }
}
