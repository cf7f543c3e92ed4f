package com.tencent.wemeet.sdk.launch;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.module.AppDirManager;
import com.tencent.wemeet.sdk.util.log.LogTag;
import com.tencent.wemeet.sdk.util.log.LoggerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Once the launch task has set the log up, the SDK's log records reach the core's log file. */
@RunWith(RobolectricTestRunner.class)
public class MeetingLogTest {

    @Test
    public void sdkLogRecordReachesTheLogDirectory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.INSTANCE.init(app);
        new InitLogTask().run();

        LoggerHolder.log(6, LogTag.DEFAULT, "meeting log set up");

        File log = new File(AppDirManager.INSTANCE.getAppDirPath(app, 12), "wemeet.log");
        assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("meeting log set up"));
    }
}
