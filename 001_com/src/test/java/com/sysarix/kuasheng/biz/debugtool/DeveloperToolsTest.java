package com.sysarix.kuasheng.biz.debugtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.debugtool.ui.developer.ClockRecordActivity;
import com.sysarix.kuasheng.biz.debugtool.ui.developer.DeveloperActivity;
import com.sysarix.kuasheng.func.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The developer page (which the settings screen's developer row opens through
 * IDebugToolsService.startDeveloper) lists its tools, and its attendance-log row opens the clock records.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperToolsTest {

    @Test
    public void developerPageOpensTheClockRecords() throws Exception {
        SignedIn.as("100001");
        Activity developer = Start.launch(DeveloperActivity.class.getName());
        CoreUi.settleUntil(() -> CoreUi.texts(developer).contains("考勤日志"));
        assertTrue(CoreUi.texts(developer).toString(), CoreUi.texts(developer).containsAll(List.of("x5调试", "上报跨声日志", "考勤日志")));

        assertTrue(CoreUi.tap(developer.getWindow().getDecorView(), "考勤日志"));
        assertEquals(ClockRecordActivity.class, Start.follow(developer).getClass());
    }
}
