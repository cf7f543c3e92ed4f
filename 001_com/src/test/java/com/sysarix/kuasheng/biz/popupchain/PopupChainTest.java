package com.sysarix.kuasheng.biz.popupchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.api.IPopupChainService;
import com.sysarix.kuasheng.biz.popupchain.birthday.dialog.NewBirthdayDialog;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * P01 job 23: on the employee's birthday the pop-up chain shows the birthday card. Pending: needs
 * the real login (the user service, with the IM route group).
 */
@RunWith(RobolectricTestRunner.class)
public class PopupChainTest {

    private Dialog card;

    @After
    public void closeTheCard() {
        if (card != null && card.isShowing()) {
            card.dismiss(); // the chain keeps "the birthday card is showing" in a singleton until it is dismissed
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void onTheEmployeesBirthdayTheChainShowsTheBirthdayCard() throws Exception {
        assertEquals(NewBirthdayDialog.class, showBirthdayCard().getClass());
    }

    @Test
    public void theBirthdayCardClosesByTappingItsClose() throws Exception {
        showBirthdayCard();
        View close = card.findViewById(R.id.ivClose);
        assertTrue("close is " + close.getWidth() + "x" + close.getHeight(), close.isShown() && close.getWidth() > 0 && close.getHeight() > 0);
        int[] at = new int[2];
        close.getLocationInWindow(at);
        float x = at[0] + close.getWidth() / 2f, y = at[1] + close.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        card.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        card.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(card.isShowing());
    }

    /** Logs in on 100001's birthday, starts the chain from home and waits for the birthday card, laid out. */
    private Dialog showBirthdayCard() throws Exception {
        Gateway gateway = Gateway.shared();
        for (JsonElement e : gateway.object("core").getAsJsonArray("employeeDates")) {
            if ("100001".equals(e.getAsJsonObject().get("employeeNumber").getAsString())) {
                e.getAsJsonObject().addProperty("birthday", new SimpleDateFormat("1990-MM-dd", Locale.US).format(new Date()));
            }
        }
        CoreUi.logIn("100001");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PluginService.getService(IPopupChainService.class).startPopupChain(home);

        Dialog dialog = null;
        for (int i = 0; i < 300 && !(dialog instanceof NewBirthdayDialog); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertEquals(NewBirthdayDialog.class, dialog == null ? null : dialog.getClass());
        card = dialog;
        return dialog;
    }
}
