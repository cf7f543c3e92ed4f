/*
 * Routes crash reporting through the Bugly CrashReport SDK: initBugly starts reporting,
 * postErrorMsg sends a caught throwable, setUserId tags reports with a user, and init does
 * nothing.
 */
package com.sysarix.kuasheng.func.bugly;

import android.content.Context;
import android.text.TextUtils;

import com.sysarix.kuasheng.api.IBuglyService;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyServiceImpl implements IBuglyService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void initBugly(Context context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    public void postErrorMsg(Throwable e) {
        CrashReport.postCatchedException(e);
    }

    @Override
    public void setUserId(String userId) {
        // Null or empty ids are skipped, so CrashReport.setUserId never receives them.
        if (!TextUtils.isEmpty(userId)) {
            CrashReport.setUserId(userId);
        }
    }

}
