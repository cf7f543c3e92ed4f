package im.yixin.b.qiye.nim;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the IM client has finished syncing its data after the login (it has once it reports
 * LOGINED), and who waits for that.
 */
public class NimLoginSyncDataStatusObserver {
    private static final NimLoginSyncDataStatusObserver instance = new NimLoginSyncDataStatusObserver();

    private final List<Observer<Void>> observers = new ArrayList<>();
    private boolean registered;

    private final Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code == StatusCode.LOGINED) {
                List<Observer<Void>> waiting = new ArrayList<>(observers);
                observers.clear();
                for (Observer<Void> o : waiting) {
                    o.onEvent(null);
                }
            }
        }
    };

    public static NimLoginSyncDataStatusObserver getInstance() {
        return instance;
    }

    /**
     * @return true when the sync has completed already (the observer is not kept); false when it
     * is still to come, and the observer is told once it is done.
     */
    public boolean observeSyncDataCompletedEvent(Observer<Void> observer) {
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            return true;
        }
        if (!registered) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, true);
            registered = true;
        }
        observers.add(observer);
        return false;
    }
}
