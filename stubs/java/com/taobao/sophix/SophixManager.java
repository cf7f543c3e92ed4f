// Stand-in for the Sophix hot-fix SDK (not served): keeps the settings, loads no patch.
package com.taobao.sophix;

import android.app.Application;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public interface PatchLoadStatusListener {
        void onLoad(int mode, int code, String info, int handlePatchVersion);
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        return this;
    }

    public SophixManager setSecretMetaData(String appId, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enable) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        return this;
    }

    public void initialize() {
    }

    /** No patch server here: there is never a new patch to load. */
    public void queryAndLoadNewPatch() {
    }
}
