package com.torrelia.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.torrelia.app_work_circle.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * An employee on the work circle's whitelist bars a post's author from the work circle
 * (the author can then post no more); a barred employee is told so when they try to post; an
 * employee holding the take-down permission (auth.basic.validate, from the gateway's grants) takes
 * a colleague's post down, and one without it is not offered to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WorkCircleBlockTest {

    @Before
    public void seed() throws Exception {
        Gateway.shared().reset();
    }

    /** The "more" menu of the feed's post with this text. */
    private static void moreOf(Activity circle, String text) {
        View row = CoreUi.find(circle.getWindow().getDecorView(), text);
        while (row.findViewById(R.id.iv_more) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWhitelistedEmployeeBarsAnAuthor() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.list("communityWhitelist").add("100001");
        Activity circle = CircleUi.myFeed();
        CircleUi.settle(() -> !gateway.calls("kuasheng.ksCommunityWhitelist.checkUser").isEmpty() && !gateway.calls("auth.basic.validate").isEmpty());

        moreOf(circle, "本周五下午三点技术分享：网关联调经验");
        assertFalse(CoreUi.tapInWindows("下架")); // no take-down permission
        assertTrue(CoreUi.tapInWindows("屏蔽"));
        CircleUi.settle(() -> "屏蔽成功".equals(CoreUi.toast()));
        assertEquals("屏蔽成功", CoreUi.toast());
        assertTrue(gateway.list("communityBlacklist").toString(), gateway.list("communityBlacklist").toString().contains("100003"));
        JsonObject refused = CircleUi.asColleague("100003", "kuasheng.ksCommunity.api.creatCommunity",
                "{\"publishType\":1,\"publishContent\":\"还能发吗\",\"allVisibleFlag\":true}");
        assertEquals("您已被禁止发布工作圈", refused.get("msg").getAsString());
    }

    @Test
    public void aBarredEmployeeIsToldWhenPosting() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.list("communityBlacklist").add("100001");
        Activity circle = CircleUi.myFeed();
        CircleUi.settle(() -> !gateway.calls("kuasheng.ksCommunityWhitelist.checkUser").isEmpty());
        CircleUi.settle(() -> false); // its answer is kept
        int dialogs = ShadowDialog.getShownDialogs().size();
        circle.findViewById(R.id.iv_work_circle_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您已被禁止使用工作圈", CoreUi.toast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anEmployeeWithTheTakeDownPermissionTakesAPostDown() throws Exception {
        Gateway gateway = Gateway.shared();
        JsonObject grant = new JsonObject();
        grant.addProperty("employeeNumber", "100001");
        grant.addProperty("code", "kuasheng.ksCommunity.updateCommunityHidden");
        gateway.list("permissionGrants").add(grant);
        Activity circle = CircleUi.myFeed();
        CircleUi.settle(() -> !gateway.calls("auth.basic.validate").isEmpty());
        CircleUi.settle(() -> false);

        moreOf(circle, "本周五下午三点技术分享：网关联调经验");
        assertTrue(CoreUi.tapInWindows("下架"));
        assertTrue(CoreUi.tapInDialogs("确认"));
        CircleUi.settle(() -> !CoreUi.texts(circle).contains("本周五下午三点技术分享：网关联调经验"));
        assertFalse(CoreUi.texts(circle).contains("本周五下午三点技术分享：网关联调经验"));
        assertEquals("2", gateway.find("communityPosts", "communityId", "9002").get("contentStatus").getAsString());
        assertFalse(CircleUi.asColleague("100002", "kuasheng.ksCommunity.getHomeTimeline", "{\"pageSize\":10}").toString().contains("网关联调经验"));
    }
}
