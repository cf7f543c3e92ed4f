package im.yixin.b.qiye.module.contact;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import im.yixin.b.qiye.network.http.FNHttpClient;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Fetches the contacts the cache misses: the ids asked for within a short while go out together in one batch
 * request ({@link FNHttpClient#getBatchUserInfo}); an id already waiting is not asked for twice.
 */
public class RequestContactCache {
    private static final long BATCH_DELAY = 300;
    private static final RequestContactCache instance = new RequestContactCache();

    private final Set<String> pending = new LinkedHashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sendPending = new Runnable() {
        @Override
        public void run() {
            ArrayList<String> ids;
            synchronized (pending) {
                ids = new ArrayList<>(pending);
                pending.clear();
            }
            if (!ids.isEmpty()) {
                FNHttpClient.getBatchUserInfo(ids);
            }
        }
    };

    public static RequestContactCache getInstance() {
        return instance;
    }

    public void requestContact(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        synchronized (pending) {
            if (!pending.add(userId) || pending.size() > 1) {
                return;
            }
        }
        handler.postDelayed(sendPending, BATCH_DELAY);
    }
}
