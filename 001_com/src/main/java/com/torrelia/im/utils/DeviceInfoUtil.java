package com.torrelia.im.utils;

import im.yixin.b.qiye.common.util.NetworkUtils;

/**
 * What the older app's login says about the device: its MAC address.
 */
public class DeviceInfoUtil {
    public static String getMac() {
        return NetworkUtils.getMacAddress(null);
    }
}
