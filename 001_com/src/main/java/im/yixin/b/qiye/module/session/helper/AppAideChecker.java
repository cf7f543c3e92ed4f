package im.yixin.b.qiye.module.session.helper;

import android.content.Context;

/**
 * Checks, before an app-assistant card opens its app's page, that the app is open to this user:
 * the app's state comes from the callback (AppAideHelper, from the app lists); an app listed as
 * visible opens, any other state (not listed, invisible, a message-passing assistant with no page)
 * is reported. cancel() lets go of the callback.
 */
public class AppAideChecker {
    public interface AppCheckCallback {
        AppAideHelper.AppState appStatus();

        void onAppExist();

        void onAppNotExist(AppAideHelper.AppState state);
    }

    private AppCheckCallback callback;

    public void check(AppCheckCallback callback, Context context, int type) {
        this.callback = callback;
        AppAideHelper.AppState state = callback.appStatus();
        if (state == AppAideHelper.AppState.normal) {
            callback.onAppExist();
        } else {
            callback.onAppNotExist(state);
        }
    }

    public void cancel() {
        callback = null;
    }
}
