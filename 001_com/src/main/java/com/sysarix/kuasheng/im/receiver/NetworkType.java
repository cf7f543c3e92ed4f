package com.sysarix.kuasheng.im.receiver;

/**
 * The kind of network a NetStateChangeObserver is told it is connected to; the same kinds as
 * NetworkUtils' NETWORK_ constants.
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_2G,
    NETWORK_3G,
    NETWORK_4G,
    NETWORK_5G,
    NETWORK_MOBILE,
    NETWORK_OTHER
}
