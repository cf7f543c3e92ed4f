package com.sysarix.kuangsheng.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sysarix.kuangsheng.biz.medal.ui.MedalListActivity;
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
 * P09 job 13: signed in, a colleague's medal wall opens from the route the app uses, asks the
 * gateway for that employee's medals and shows the wall's title and medal count.
 */
@RunWith(RobolectricTestRunner.class)
public class MedalWallTest {

    @Test
    public void colleagueMedalWallShowsTitleAndCount() throws Exception {
        CoreUi.logIn("100001");
        RouterManager.INSTANCE.jumpMetalListActivity(RuntimeEnvironment.getApplication(), 10002L, "100002", "李娜");
        Activity wall = Start.follow(null);
        assertEquals(MedalListActivity.class, wall.getClass());
        CoreUi.settleUntil(() -> CoreUi.texts(wall).contains("已获得 0 枚勋章"));
        assertTrue(CoreUi.texts(wall).toString(), CoreUi.texts(wall).containsAll(List.of("李娜的勋章墙", "已获得 0 枚勋章")));
        List<com.google.gson.JsonObject> calls = Gateway.shared().calls("kuasheng.ksEmployeeMedal.getEmployeeMedalV2");
        assertEquals("100002", calls.get(calls.size() - 1).getAsJsonObject("body").get("employeeNumber").getAsString());
    }
}
