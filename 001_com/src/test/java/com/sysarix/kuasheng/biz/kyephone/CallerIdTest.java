package com.sysarix.kuasheng.biz.kyephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

/**
 * On a company phone home starts the caller-ID; a ringing CRM customer's number is
 * looked up at the gateway and the floating card names the customer and its sales account.
 */
@RunWith(RobolectricTestRunner.class)
public class CallerIdTest {

    @Test
    public void ringingCustomerIsNamedOnTheFloatingCard() throws Exception {
        ShadowBuild.setModel("PDAM10");
        ShadowSettings.setCanDrawOverlays(true);
        CoreUi.logIn("100001");
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "02088880001");
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        CoreUi.settleUntil(() -> card(windows) != null); // over home's own window

        List<JsonObject> asked = Gateway.shared().calls("kuasheng.crmCustomer.checkPhone");
        assertEquals("02088880001", asked.get(0).getAsJsonObject("body").get("customerPhone").getAsString());
        assertEquals("10", asked.get(0).getAsJsonObject("body").get("phoneType").getAsString());
        View card = card(windows);
        String tips = ((TextView) card.findViewById(R.id.tv_tips)).getText().toString();
        assertTrue(tips, tips.contains("广州示例贸易有限公司") && tips.contains("100002"));

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        CoreUi.settleUntil(() -> card(windows) == null);
        assertEquals(null, card(windows));
    }

    private static View card(WindowManager windows) {
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                return view;
            }
        }
        return null;
    }
}
