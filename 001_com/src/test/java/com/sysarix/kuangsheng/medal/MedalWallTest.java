package com.sysarix.kuangsheng.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysarix.kuangsheng.biz.medal.ui.MedalListActivity;
import com.sysarix.kuansheng.profile.ProfileCardTest;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Signed in, a colleague's medal wall opens from the route the app uses, asks the
 * gateway for that employee's medals and shows the wall's title and medal count; a colleague's
 * awarded medal shows on the wall with its name and date.
 */
@RunWith(RobolectricTestRunner.class)
public class MedalWallTest {

    @Test
    public void colleagueMedalWallShowsTitleAndCount() throws Exception {
        ProfileCardTest.signIn("100001");
        RouterManager.INSTANCE.jumpMetalListActivity(RuntimeEnvironment.getApplication(), 10002L, "100002", "李娜");
        Activity wall = Start.follow(null);
        assertEquals(MedalListActivity.class, wall.getClass());
        CoreUi.settleUntil(() -> CoreUi.texts(wall).contains("已获得 0 枚勋章"));
        assertTrue(CoreUi.texts(wall).toString(), CoreUi.texts(wall).containsAll(List.of("李娜的勋章墙", "已获得 0 枚勋章")));
        List<com.google.gson.JsonObject> calls = Gateway.shared().calls("kuasheng.ksEmployeeMedal.getEmployeeMedalV2");
        assertEquals("100002", calls.get(calls.size() - 1).getAsJsonObject("body").get("employeeNumber").getAsString());
    }

    @Test
    public void awardedMedalShowsOnTheWall() throws Exception {
        Gateway gateway = Gateway.shared();
        JsonObject medal = new JsonObject();
        medal.addProperty("code", "M01");
        medal.addProperty("num", 1);
        medal.addProperty("medalName", "年度之星");
        medal.addProperty("medalDate", "2026-06-01");
        medal.addProperty("medalPic", "");
        JsonArray medals = new JsonArray();
        medals.add(medal);
        gateway.employee("100003").add("medals", medals);
        try {
            ProfileCardTest.signIn("100001");
            RouterManager.INSTANCE.jumpMetalListActivity(RuntimeEnvironment.getApplication(), 10003L, "100003", "王强");
            Activity wall = Start.follow(null);
            CoreUi.settleUntil(() -> CoreUi.texts(wall).contains("年度之星"));
            assertTrue(CoreUi.texts(wall).toString(), CoreUi.texts(wall).containsAll(List.of("已获得 1 枚勋章", "年度之星", "2026-06-01")));
        } finally {
            gateway.employee("100003").remove("medals");
        }
    }
}
