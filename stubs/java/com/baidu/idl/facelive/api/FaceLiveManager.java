// Stand-in for the Baidu face liveness SDK (com.baidu.idl, not served): holds the liveness config.
package com.baidu.idl.facelive.api;

import com.baidu.idl.facelive.api.entity.FaceLiveConfig;

public class FaceLiveManager {
    private static final FaceLiveManager INSTANCE = new FaceLiveManager();
    private FaceLiveConfig mConfig;

    public static FaceLiveManager getInstance() {
        return INSTANCE;
    }

    public void setFaceConfig(FaceLiveConfig config) {
        mConfig = config;
    }

    public FaceLiveConfig getFaceConfig() {
        return mConfig;
    }
}
