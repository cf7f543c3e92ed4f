package com.sysarix.kuasheng.android.office;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The document reader's engine starts with the app (TbsManager, as the Application starts): its
 * licence check can verify no key here and refuses the app's key, and the app reports the refusal
 * as it handles it (the reader's call quota used up).
 */
@RunWith(RobolectricTestRunner.class)
public class TbsLicenceTest {

    @Test
    public void theReaderRefusesTheAppsKeyAndTheAppReportsIt() throws Exception {
        for (int i = 0; i < 300 && !logged("tbs服务: 调用量包次数用完"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(logged("tbs服务: 调用量包次数用完"));
        assertTrue(logged("actionType:0 args:212"));
    }

    /** Whether the app's TbsManager logged the text (its log lines reach logcat from a worker). */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TbsManager")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
