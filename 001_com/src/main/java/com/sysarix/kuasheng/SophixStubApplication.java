/*
 * Stub application that prepares the process before the real application runs, installing MultiDex
 * and starting the Sophix patch manager from attachBaseContext. The @SophixEntry annotation on the
 * nested class names KsApplication as the real application class.
 */
package com.sysarix.kuasheng;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    @SophixEntry(KsApplication.class)
    static class RealApplicationStub {}

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before initSophix so that classes in secondary dex files can be
        // loaded during patch setup.
        MultiDex.install(base);
        initSophix();
    }

    private void initSophix() {
        String appVersion;

        try {
            // The versionName from the package manager is reported as the app version, and if the
            // lookup throws, "0.0.0" is used instead.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
            appVersion = "0.0.0";
        }

        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_HOTPATCH_APP_ID", "YOUR_HOTPATCH_APP_SECRET", "YOUR_HOTPATCH_RSA_SECRET")
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlerCode)->{
                    // 1: patch loaded, 12: patch preloaded and needs a restart
                    if (code == 1) {
                        KyLog.it(TAG, "sophix load patch success!");
                    } else if (code == 12) {
                        KyLog.it(TAG, "sophix preload patch success. restart app to make effect.");
                    }
                }).initialize();
    }
}
