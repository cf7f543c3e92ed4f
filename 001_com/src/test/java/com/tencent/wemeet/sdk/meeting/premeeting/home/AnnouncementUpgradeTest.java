package com.tencent.wemeet.sdk.meeting.premeeting.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The upgrade announcement (with the package-update dialog): the upgrade page shows the new version the core announces;
 * "upgrade now" hands the announcement back to the core and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementUpgradeTest {

    @Test
    public void theAnnouncedVersionShowsAndUpgradeReachesTheCore() {
        MeetingSdk.start();
        AnnouncementActivity page = MeetingSdk.open("wemeet://page/upgrade", AnnouncementActivity.class);
        MeetingCore.Vm vm = MeetingCore.viewModel(105);
        Map<String, Object> upgrade = new LinkedHashMap<>();
        upgrade.put("display_version", "3.21.0");
        upgrade.put("features_description", "会议纪要可导出");
        upgrade.put("upgrade_policy", 1);
        upgrade.put("upgrade_now_show", true);
        upgrade.put("upgrade_later_show", true);
        upgrade.put("custom_show", false);
        upgrade.put("upgrade_now_text", "立即升级");
        upgrade.put("upgrade_later_text", "以后再说");
        upgrade.put("custom_text", "");
        vm.setProp(580101, upgrade);
        MeetingSdk.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("3.21.0", ((TextView) dialog.findViewById(R.id.tvPackageVersion)).getText().toString());
        TextView now = dialog.findViewById(R.id.btnPositive);
        assertEquals("立即升级", now.getText().toString());
        now.performClick();

        MeetingCore.Call last = vm.actions().get(vm.actions().size() - 1);
        assertEquals(2, last.func);
        assertEquals("3.21.0", ((Map<?, ?>) last.params).get("display_version"));
        assertTrue(page.isFinishing());
    }
}
