// Stand-in for the Tencent Mars network SDK (native, not served): the app tells Mars that the network changed.
package com.tencent.mars;

/**
 * The real SDK re-checks its native long link when told the network changed; the IM core's
 * stand-in keeps no network link, so there is nothing to re-check here.
 */
public class BaseEvent {

    private BaseEvent() {
    }

    public static void onNetworkChange() {
    }
}
