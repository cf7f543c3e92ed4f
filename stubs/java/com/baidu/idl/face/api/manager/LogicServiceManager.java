// Stand-in for the Baidu face liveness SDK (com.baidu.idl, device SDK, not served): licence init and face collect entry.
package com.baidu.idl.face.api.manager;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;

public class LogicServiceManager {
    private static LogicServiceManager sInstance;
    private int mLicenseCode = -1;
    private String mLicenseMsg = "license not initialized";

    public static synchronized LogicServiceManager getInstance() {
        if (sInstance == null) {
            sInstance = new LogicServiceManager();
        }
        return sInstance;
    }

    /**
     * The licence file must be among the app's assets; its absence fails the licence.
     */
    public void init(Context context, String licenseId, String licenseFileName, LogicInitCallback callback) {
        try (InputStream in = context.getAssets().open(licenseFileName)) {
            boolean ok = licenseId != null && !licenseId.isEmpty() && in.read() != -1;
            mLicenseCode = ok ? 0 : -1;
            mLicenseMsg = ok ? "success" : "license invalid";
        } catch (Exception e) {
            mLicenseCode = -1;
            mLicenseMsg = "license file not found: " + licenseFileName;
        }
        callback.onCallback(mLicenseCode, mLicenseMsg);
    }

    /**
     * Without a valid licence the SDK answers with the licence failure; the liveness engine itself
     * is native and absent here.
     */
    public void startFaceCollect(Context context, LogicServiceCallbck callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resultMsg", mLicenseCode != 0 ? mLicenseMsg : "liveness engine unavailable");
        callback.onCallback(mLicenseCode != 0 ? mLicenseCode : -1, map);
    }

    public static synchronized void release() {
        sInstance = null;
    }
}
