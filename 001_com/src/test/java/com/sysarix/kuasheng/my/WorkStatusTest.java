package com.sysarix.kuasheng.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.IWorkStatusService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the Me tab's status dialog: the work status chosen is kept and shown on the Me tab
 * and on home's tab bar; an auto reply written there is chosen and kept.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkStatusTest {

    /** Logs in, opens the Me tab and its status dialog once the own status shows. */
    private static Dialog statusDialog(Activity home) throws Exception {
        // The manifest holds home in portrait; Robolectric leaves an activity's requested orientation unset.
        home.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "我的"));
        WorkStatusView status = home.findViewById(R.id.view_work_status);
        assertTrue(CoreUi.settleUntil(() -> status.isShown() && "工作中".contentEquals(status.getWorkStatusText().getText())));
        status.performClick();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.dialogWith(R.id.rvStatusList) != null
                && ((RecyclerView) CoreUi.dialogWith(R.id.rvStatusList).findViewById(R.id.rvStatusList)).getChildCount() > 0));
        return CoreUi.dialogWith(R.id.rvStatusList);
    }

    @Test
    public void chosenStatusIsKeptAndShownOnTheMeTabAndHome() throws Exception {
        Activity home = CoreUi.logIn("100001");
        Dialog dialog = statusDialog(home);
        WorkStatusView status = home.findViewById(R.id.view_work_status);
        assertTrue(CoreUi.tap(dialog.getWindow().getDecorView(), "会议中"));
        // the reply is handled in the dialog's scope: the user closes it once the choice is saved
        assertTrue(CoreUi.settleUntil(() -> Integer.valueOf(2).equals(PluginService.getService(IWorkStatusService.class).getWorkStatusType())));
        dialog.findViewById(R.id.iv_close).performClick();
        CoreUi.settleUntil(() -> !dialog.isShowing());

        assertEquals(2, Gateway.shared().find("workStatuses", "employeeNumber", "100001").get("workType").getAsInt());
        assertTrue(CoreUi.settleUntil(() -> "会议中".contentEquals(status.getWorkStatusText().getText())));
        View flag = home.findViewById(com.sysarix.kuasheng.biz.home.R.id.work_status_flag);
        assertTrue(flag.isShown()); // home's tab bar: a dot in the status colour
        assertEquals(Color.parseColor("#FF8A00"), ((GradientDrawable) flag.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void autoReplyWrittenInTheStatusDialogIsChosenAndKept() throws Exception {
        Gateway.shared().reset(); // the other test of this class changed the status
        Activity home = CoreUi.logIn("100001");
        Dialog dialog = statusDialog(home);
        JsonObject kept = Gateway.shared().find("workStatuses", "employeeNumber", "100001");
        dialog.findViewById(R.id.cb_auto_response_toggle).performClick();
        assertTrue(CoreUi.settleUntil(() -> kept.get("autoResponse").getAsInt() == 1));

        SettingsTest.readyToTap(home);
        dialog.findViewById(R.id.tv_auto_response_add).performClick();
        Activity edit = Start.follow(home);
        ((EditText) edit.findViewById(R.id.et_auto_response_edit)).setText("开会中，稍后回复");
        SettingsTest.readyToTap(edit);
        assertTrue(CoreUi.tap(edit.getWindow().getDecorView(), "保存"));
        assertTrue(CoreUi.settleUntil(edit::isFinishing));

        dialog.findViewById(R.id.iv_close).performClick(); // back from the editor the dialog reloads
        CoreUi.settleUntil(() -> !dialog.isShowing());
        Dialog again = statusDialog(home);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tap(again.getWindow().getDecorView(), "开会中，稍后回复")));
        long noteId = Gateway.shared().find("quickReplyNotes", "note", "开会中，稍后回复").get("id").getAsLong();
        assertTrue(CoreUi.settleUntil(() -> kept.get("noteId").getAsLong() == noteId));
    }

    @Test
    public void statusDialogOpensOnAHomeHeldInLandscape() throws Exception {
        Activity home = CoreUi.logIn("100001");
        home.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "我的"));
        WorkStatusView status = home.findViewById(R.id.view_work_status);
        assertTrue(CoreUi.settleUntil(status::isShown));
        status.performClick();
        assertTrue(CoreUi.settleUntil(() -> CoreUi.dialogWith(R.id.rvStatusList) != null));
    }

    @Test
    public void tappingTheStatusCallsTheActionListenerSet() {
        WorkStatusView status = new WorkStatusView(RuntimeEnvironment.getApplication());
        boolean[] called = {false};
        status.setActionListener(() -> called[0] = true);
        status.findViewById(com.sysarix.kuasheng.common.ui.R.id.workStatusRoot).performClick();
        assertTrue(called[0]);
    }
}
