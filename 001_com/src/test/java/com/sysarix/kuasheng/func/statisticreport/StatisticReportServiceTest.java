package com.sysarix.kuasheng.func.statisticreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.api.IStatisticReportService;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The menu access figure the conversation list shows (kuasheng.packaging.userMenuAccessReport). */
@RunWith(RobolectricTestRunner.class)
public class StatisticReportServiceTest {

    @Test
    public void theHomeStatisticIsComputedFromTheAccessLogs() throws Exception {
        Gateway gateway = SignedIn.as("100001");
        // Two openings of the app's menu by one of the two employees the seed grants its authority.
        for (int i = 0; i < 2; i++) {
            JsonObject log = new JsonObject();
            log.addProperty("menuId", "154603977382857328");
            log.addProperty("userId", "E100001");
            gateway.list("webActionLogs").add(log);
        }
        IStatisticReportService service = PluginService.getService(IStatisticReportService.class);
        assertNotNull("/func_statistic_report/IStatisticReportService", service);
        List<String> shown = new ArrayList<>();
        service.getHomeStatistic(shown::add);
        for (int i = 0; i < 300 && shown.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("2 / 50.0%"), shown);
    }
}
