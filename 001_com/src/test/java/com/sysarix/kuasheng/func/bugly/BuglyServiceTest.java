package com.sysarix.kuasheng.func.bugly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sysarix.kuasheng.api.IBuglyService;
import com.sysarix.kuasheng.router.PluginService;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Crash reporting set up through /func_bugly/BuglyServiceImpl (the real Bugly SDK). */
@RunWith(RobolectricTestRunner.class)
public class BuglyServiceTest {

    @Test
    public void theReporterIsStartedAndKnowsTheUser() {
        IBuglyService service = PluginService.getService(IBuglyService.class);
        assertNotNull("/func_bugly/BuglyServiceImpl", service);
        service.initBugly(RuntimeEnvironment.getApplication());
        service.setUserId("100001");
        assertEquals("100001", CrashReport.getUserId());
        service.setUserId("");
        assertEquals("100001", CrashReport.getUserId());
    }
}
