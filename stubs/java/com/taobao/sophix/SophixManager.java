// Stand-in for the Sophix hot-fix SDK (not served): keeps the settings, loads no patch; a patch
// query is answered "no new patch" through the load-status listener, as the SDK reports it.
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

    /** Sophix's code for a query that found no newer patch. */
    public static final int CODE_REQ_NOUPDATE = 6;

    private PatchLoadStatusListener listener;
    private int queries;

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
    }

    /** No patch server here: there is never a new patch to load. */
    public void queryAndLoadNewPatch() {
        queries++;
        if (listener != null) {
            listener.onLoad(0, CODE_REQ_NOUPDATE, "no new patch", 0);
        }
    }

    /** How many patch queries were made. */
    public int getQueryCount() {
        return queries;
    }
}
