package com.sysarix.kuasheng.im.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The Messages tab's offline banner: when the device loses its network, the connectivity
 * broadcast reaches the IM core's network layer (NetworkConnectChangedReceiver, Mars), the IM
 * link breaks and the banner shows; when the network is back, the Messages tab's receiver
 * (NetWorkStateReceiver) asks the IM core to reconnect and the banner goes.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineBannerTest {

    @Test
    public void bannerShowsWhileTheNetworkIsDownAndGoesWhenItIsBack() throws Exception {
        Activity home = CoreUi.logIn("100001");
        CoreUi.settleUntil(() -> home.findViewById(R.id.net_container) != null);
        View banner = home.findViewById(R.id.net_container);
        assertFalse(banner.isShown());

        network(false);
        assertTrue(CoreUi.settleUntil(banner::isShown));
        assertEquals(home.getString(R.string.net_broken),
                ((TextView) banner.findViewById(R.id.status_desc_label)).getText().toString());

        network(true);
        assertTrue(CoreUi.settleUntil(() -> !banner.isShown()));
    }

    /** The device's network goes down or comes back, and the system broadcasts the change. */
    private static void network(boolean up) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
