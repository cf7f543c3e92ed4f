package com.sysarix.kuasheng.func.alipay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Payment: the pay helper hands the order to the Alipay SDK (served) and logs its
 * answer; with no Alipay here to pay in, the order is not paid (resultStatus other than 9000).
 */
@RunWith(RobolectricTestRunner.class)
public class AliPayTest {

    @Test
    public void anOrderHandedToAlipayComesBackUnpaid() throws Exception {
        // A device that has been up a while (the SDK refuses a second request within seconds).
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AliPayHelper.getInstance().h5Pay(page, "app_id=2021000000000000&method=alipay.trade.app.pay"
                + "&biz_content=%7B%22out_trade_no%22%3A%22KS20261213001%22%2C%22total_amount%22%3A%220.01%22%7D&sign=abc");
        String answer = null;
        for (int i = 0; i < 300 && answer == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AliPayHelper:")) answer = item.msg;
        }
        assertNotNull("the SDK answered", answer);
        assertTrue(answer, answer.contains("resultStatus=") && !answer.contains("resultStatus=9000"));
    }
}
