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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * P01 job 23: on the employee's birthday the pop-up chain shows the birthday card; a tap on its close, as it
 * shows, closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupChainTest {

    @Test
    public void onTheEmployeesBirthdayTheChainShowsTheBirthdayCardThatItsCloseCloses() throws Exception {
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

        View close = dialog.findViewById(R.id.ivClose);
        assertTrue("close is " + close.getWidth() + "x" + close.getHeight(), CoreUi.showsWithSize(close));
        int[] at = new int[2];
        close.getLocationInWindow(at);
        float x = at[0] + close.getWidth() / 2f, y = at[1] + close.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
