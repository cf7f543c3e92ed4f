package com.sysarix.kuangsheng.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysarix.kuangsheng.biz.medal.R;
import com.sysarix.kuangsheng.biz.medal.widget.MedalDailog;
import com.sysarix.kuansheng.profile.ui.ProfileCardActivity;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A medal awarded and not yet seen pops up on home after login (the pop-up chain's
 * medal step) and lighting it tells the gateway it was seen; after the server's medal push the app
 * has the medal pictures, and a colleague's card shows the label of the medal worn.
 */
@RunWith(RobolectricTestRunner.class)
public class MedalPopupTest {

    @Test
    public void aNewMedalPopsUpOnHomeAndLightingItMarksItSeen() throws Exception {
        Gateway gateway = Gateway.shared();
        JsonObject medal = medal(7, "M01", "年度之星");
        medal.addProperty("hasRead", false);
        JsonArray medals = new JsonArray();
        medals.add(medal);
        gateway.employee("100001").add("medals", medals);
        try {
            CoreUi.logIn("100001");
            assertTrue(CoreUi.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof MedalDailog));
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(CoreUi.find(popup.getWindow().getDecorView(), "年度之星") != null);

            popup.findViewById(R.id.tv_medal_light).performClick();
            assertTrue(CoreUi.settleUntil(() -> medal.get("hasRead").getAsBoolean()));
            assertEquals("7", gateway.calls("kuasheng.ksEmployeeMedal.hasRead").get(0).getAsJsonObject("body").get("id").getAsString());
            assertTrue(!popup.isShowing());
        } finally {
            gateway.employee("100001").remove("medals");
        }
    }

    @Test
    public void afterTheMedalPushACardShowsTheLabelOfTheMedalWorn() throws Exception {
        Gateway gateway = Gateway.shared();
        JsonObject setting = new JsonObject();
        setting.addProperty("code", "M01");
        setting.addProperty("name", "年度之星");
        setting.addProperty("labelPic", gateway.baseUrl() + "router/file/label-M01");
        gateway.list("medalSettings").add(setting);
        JsonObject worn = medal(8, "M01", "年度之星");
        worn.addProperty("worn", true);
        JsonArray medals = new JsonArray();
        medals.add(worn);
        gateway.employee("100002").add("medals", medals);
        try {
            Activity home = CoreUi.logIn("100001");
            int fetched = gateway.calls("kuasheng.contact.ksMedalSetting.getPage").size();
            ShadowKimSDK.pushSysNotify(10001L, "{\"cmd\":\"86022\",\"body\":{\"sub_cmd\":7}}");
            assertTrue(CoreUi.settleUntil(() -> gateway.calls("kuasheng.contact.ksMedalSetting.getPage").size() > fetched));

            RouterManager.INSTANCE.jumpProfileCardActivity(home, 10002L);
            Activity card = started(home, ProfileCardActivity.class);
            View label = card.findViewById(com.sysarix.kuansheng.biz_profile.R.id.ivMetalLabel);
            assertTrue(CoreUi.settleUntil(() -> label.isShown()));
            assertTrue(!card.findViewById(com.sysarix.kuansheng.biz_profile.R.id.employeeMetalCountParent).isShown());
        } finally {
            gateway.list("medalSettings").remove(setting);
            gateway.employee("100002").remove("medals");
        }
    }

    /** The screen of that class the app starts from home (home's pop-up chain may start others meanwhile). */
    private static Activity started(Activity home, Class<? extends Activity> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        CoreUi.settleUntil(() -> {
            for (Intent next = shadowOf(home).getNextStartedActivity(); next != null; next = shadowOf(home).getNextStartedActivity()) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    private static JsonObject medal(int id, String code, String name) {
        JsonObject medal = new JsonObject();
        medal.addProperty("id", id);
        medal.addProperty("code", code);
        medal.addProperty("num", 1);
        medal.addProperty("medalName", name);
        medal.addProperty("medalDate", "2026-06-01");
        medal.addProperty("medalPic", "");
        return medal;
    }
}
