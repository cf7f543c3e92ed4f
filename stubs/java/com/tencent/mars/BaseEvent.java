// Stand-in for the Tencent Mars network SDK (native, not served): the app tells Mars that the network changed.
package com.tencent.mars;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The real SDK re-checks its native long link when told the network changed. The long link here
 * is the one of the IM core's stand-in, which hands Mars a re-check when it starts.
 */
public class BaseEvent {

    private static final CopyOnWriteArrayList<Runnable> LONG_LINKS = new CopyOnWriteArrayList<>();

    private BaseEvent() {
    }

    public static void onNetworkChange() {
        for (Runnable link : LONG_LINKS) {
            link.run();
        }
    }

    /** Stand-in side, no SDK member: a long link that re-checks itself on each network change (kept once). */
    public static void addLongLink(Runnable recheck) {
        LONG_LINKS.addIfAbsent(recheck);
    }
}
