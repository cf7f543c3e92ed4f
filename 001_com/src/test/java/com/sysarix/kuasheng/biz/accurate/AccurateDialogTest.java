package com.sysarix.kuasheng.biz.accurate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.IAccurateService;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The Work tab's targeted pop-up is fetched, shown, and its button lets the chain go on. */
@RunWith(RobolectricTestRunner.class)
public class AccurateDialogTest {

    @Test
    public void theWorkTabPopupShowsAndItsButtonClosesIt() throws Exception {
        SignedIn.as("100001");
        Start.bindRouter(RuntimeEnvironment.getApplication());
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> next = new ArrayList<>();
        PluginService.getService(IAccurateService.class).newTiYanNotice("2", screen, false, next::add, () -> true);

        Dialog dialog = null;
        for (int i = 0; i < 300 && dialog == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull("the pop-up is shown", dialog);
        View root = dialog.getWindow().getDecorView();
        assertNotNull(find(root, "常用应用可以拖动排序了"));
        dialog.findViewById(R.id.bt_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, dialog.isShowing());
        assertEquals("[true]", next.toString());
    }

    @Test
    public void aCallerWithNoHookAlsoGetsThePopup() throws Exception {
        Gateway.shared().reset(); // no pop-up reads left in the shared stand-in
        SignedIn.as("100002"); // not the other case's 100001: showing 701 may mark it read for the reader
        Start.bindRouter(RuntimeEnvironment.getApplication());
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> next = new ArrayList<>();
        PluginService.getService(IAccurateService.class).newTiYanNotice("2", screen, false, next::add, null);

        Dialog dialog = null;
        for (int i = 0; i < 300 && dialog == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull("the pop-up is shown; the chain went on without it: " + next, dialog);
        assertNotNull(find(dialog.getWindow().getDecorView(), "常用应用可以拖动排序了"));
        assertEquals("[]", next.toString());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
