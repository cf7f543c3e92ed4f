package com.sysarix.kuasheng.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.sysarix.kuasheng.api.IWorkStatusService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** P06 job 3: the work status chosen in the Me tab's status dialog is kept and shown on the Me tab and on home's tab bar. */
@RunWith(RobolectricTestRunner.class)
public class WorkStatusTest {

    @Test
    public void chosenStatusIsKeptAndShownOnTheMeTabAndHome() throws Exception {
        Activity home = CoreUi.logIn("100001");
        // The manifest holds home in portrait; Robolectric leaves an activity's requested orientation unset.
        home.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "我的"));
        WorkStatusView status = home.findViewById(R.id.view_work_status);
        assertTrue(CoreUi.settleUntil(() -> status.isShown() && "工作中".contentEquals(status.getWorkStatusText().getText())));

        status.performClick();
        assertTrue(CoreUi.settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && CoreUi.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "会议中")));
        // the reply is handled in the dialog's scope: the user closes it once the choice is saved
        assertTrue(CoreUi.settleUntil(() -> Integer.valueOf(2).equals(PluginService.getService(IWorkStatusService.class).getWorkStatusType())));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_close).performClick();
        CoreUi.settleUntil(() -> !dialog.isShowing());

        assertEquals(2, Gateway.shared().find("workStatuses", "employeeNumber", "100001").get("workType").getAsInt());
        assertTrue(CoreUi.settleUntil(() -> "会议中".contentEquals(status.getWorkStatusText().getText())));
        View flag = home.findViewById(com.sysarix.kuasheng.biz.home.R.id.work_status_flag);
        assertTrue(flag.isShown()); // home's tab bar: a dot in the status colour
        assertEquals(Color.parseColor("#FF8A00"), ((GradientDrawable) flag.getBackground()).getColor().getDefaultColor());
    }
}
