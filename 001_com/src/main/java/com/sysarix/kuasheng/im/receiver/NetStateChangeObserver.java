/*
 * Callback pair: lost connectivity, or connected with its network type.
 */
package com.sysarix.kuasheng.im.receiver;

public interface NetStateChangeObserver {
    void onNetDisconnected();

    void onNetConnected(NetworkType networkType);
}
