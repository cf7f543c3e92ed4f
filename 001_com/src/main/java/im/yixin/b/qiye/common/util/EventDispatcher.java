package im.yixin.b.qiye.common.util;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.content.RemoteProxy;

/**
 * The older app's in-process event bus: a Remote (what, action, object) dispatched from any thread
 * reaches every bound RemoteProxy on the main thread, in the order the proxies were bound.
 */
public class EventDispatcher {
    private static final List<RemoteProxy> proxies = new CopyOnWriteArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void bind(RemoteProxy proxy, boolean bind) {
        if (bind) {
            if (!proxies.contains(proxy)) {
                proxies.add(proxy);
            }
        } else {
            proxies.remove(proxy);
        }
    }

    /**
     * preDo: the result is handed to the data layer before the screens (a transaction's needPreDo);
     * the data layer and the screens here are the same bound proxies, so both go out alike.
     */
    public static void dispatch(final Remote remote, boolean preDo) {
        if (remote == null) {
            return;
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (RemoteProxy proxy : proxies) {
                    proxy.onReceive(remote);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            main.post(deliver);
        }
    }

    public static void dispatch(int what, int action, Serializable data) {
        Remote remote = new Remote(what, action);
        remote.object = data;
        dispatch(remote, false);
    }
}
