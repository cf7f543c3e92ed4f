/*
 * Holds one SDK UserDeviceInfo object; the constructor and setter keep the reference passed in,
 * including null, and the getter hands the same reference back.
 */
package com.sysarix.kuasheng.func.imsdk.model;

import com.sysarix.kimlib.sdk.models.UserDeviceInfo;

public class ImUserDeviceInfo {

    /**
     * IM的相关
     */
    private UserDeviceInfo userDeviceInfo;

    public ImUserDeviceInfo(UserDeviceInfo userDeviceInfo) {
        this.userDeviceInfo = userDeviceInfo;
    }

    public UserDeviceInfo getUserDeviceInfo() {
        return userDeviceInfo;
    }

    public void setUserDeviceInfo(UserDeviceInfo userDeviceInfo) {
        this.userDeviceInfo = userDeviceInfo;
    }
}
