package im.yixin.b.qiye.module.login.manager;

import com.netease.nimlib.sdk.Observer;

import im.yixin.b.qiye.nim.NimLoginSyncDataStatusObserver;

/**
 * Whether the signed-in state is ready for the main screen: the IM data synced after the login.
 */
public class LoginStateHelper {
    private static final LoginStateHelper instance = new LoginStateHelper();

    public interface OnLoginStateListener {
        void onReady();
    }

    public static LoginStateHelper getInstance() {
        return instance;
    }

    /** @return true when ready now; otherwise the listener is told once it is. */
    public boolean checkReady(final OnLoginStateListener listener) {
        return NimLoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent(new Observer<Void>() {
            @Override
            public void onEvent(Void v) {
                listener.onReady();
            }
        });
    }
}
