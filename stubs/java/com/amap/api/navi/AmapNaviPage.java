// Stand-in for the AMap (Gaode) SDK AmapNaviPage (not served on Maven Central), only the members the app calls.
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams params;
    private INaviInfoCallback callback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** Opens the SDK's route/navigation page with the given parameters. */
    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback, Class<? extends Activity> routeActivity) {
        this.params = params;
        this.callback = callback;
        Intent intent = new Intent(context, routeActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Closes the page that showRouteActivity opened. */
    public void exitRouteActivity() {
        params = null;
        callback = null;
    }
}
