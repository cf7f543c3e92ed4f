package im.yixin.b.qiye.common.content;

import im.yixin.b.qiye.common.util.EventDispatcher;

/**
 * A receiver of the older app's events: once bound, it gets every Remote that EventDispatcher
 * dispatches, on the main thread, until unbound.
 */
public abstract class RemoteProxy {
    public abstract void onReceive(Remote remote);

    public void bind(boolean bind) {
        EventDispatcher.bind(this, bind);
    }
}
