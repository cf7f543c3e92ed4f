package com.sysarix.kuasheng.biz.popupchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * On the employee's birthday the pop-up chain shows the birthday card; a tap on its close, as it
 * shows, closes it, and one on its save saves it to the phone's pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupChainTest {

    @Test
    public void onTheEmployeesBirthdayTheChainShowsTheBirthdayCardThatItsCloseCloses() throws Exception {
        Dialog dialog = birthdayCard();
        View close = dialog.findViewById(R.id.ivClose);
        assertTrue("close is " + close.getWidth() + "x" + close.getHeight(), CoreUi.showsWithSize(close));
        touch(dialog, close);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** The card's save, touched as it shows, writes the card to the phone's pictures and says so. */
    @Test
    public void theBirthdayCardsSaveWritesItToThePhotos() throws Exception {
        Dialog dialog = birthdayCard();
        int before = photos();
        touch(dialog, dialog.findViewById(R.id.vSave));
        CoreUi.settleUntil(() -> "保存到手机相册".equals(CoreUi.toast()) || "保存失败".equals(CoreUi.toast()));
        assertEquals("保存到手机相册", CoreUi.toast());
        assertEquals(before + 1, photos());
    }

    /** 张伟 (100001), whose birthday the seed makes today, logs in; home's pop-up chain shows the birthday card. */
    private static Dialog birthdayCard() throws Exception {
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
        return dialog;
    }

    /** A finger's touch on the middle of the view, through the dialog's window. */
    private static void touch(Dialog dialog, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The rows of MediaStore.Images. */
    private static int photos() {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }
}
