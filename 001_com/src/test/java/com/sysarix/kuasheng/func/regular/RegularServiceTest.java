package com.sysarix.kuasheng.func.regular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sysarix.kuasheng.api.IRegularService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.func.regular.utils.KvRegularUtils;
import com.sysarix.kuasheng.func.richtext.htmltextview.HtmlFormatterBuilder;
import com.sysarix.kuasheng.func.richtext.htmltextview.RichTextUtil;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * HomeFragment's requestKsRegulars fetches the recognition rules, keeps them, and hands
 * the patterns to the IM service (needs /module_im/ImKitServiceImpl); a recognised waybill
 * number in a chat text, tapped, offers the rule's actions.
 */
@RunWith(RobolectricTestRunner.class)
public class RegularServiceTest {

    @Test
    public void theRulesOfTheGatewayAreKept() throws Exception {
        SignedIn.as("100001");
        KvRegularUtils.INSTANCE.setRegularInfo("");
        IRegularService service = PluginService.getService(IRegularService.class);
        assertNotNull("/func_regular/IRegularServiceImpl", service);
        service.requestKsRegulars();
        String kept = "";
        for (int i = 0; i < 300 && (kept == null || kept.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            kept = KvRegularUtils.INSTANCE.getRegularInfo();
        }
        assertTrue(kept, kept.contains("\"regularId\":\"waybill\"") && kept.contains("查询运单号"));
    }

    @Test
    public void aTappedWaybillNumberOffersItsActionsAndCopyCopiesIt() throws Exception {
        SignedIn.as("100001");
        KvRegularUtils.INSTANCE.setRegularInfo("");
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A chat text as the IM marks a recognised number: an action tag naming the rule.
        TextView message = new TextView(chat);
        RichTextUtil.setTextViewSpanned(message,
                "<p>整车已到 <action event=\"regular\" params=\"{&quot;regularId&quot;:&quot;waybill&quot;}\">400087654321</action></p>",
                new HtmlFormatterBuilder(null, null, null, null, null));
        Spanned shown = (Spanned) message.getText();
        int at = shown.toString().indexOf("400087654321");
        shown.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(message);

        View[] sheet = new View[1];
        CoreUi.settleUntil(() -> (sheet[0] = sheetOf(chat)) != null);
        assertNotNull("the action sheet is shown", sheet[0]);
        List<String> entries = new ArrayList<>();
        texts(sheet[0].findViewById(com.sysarix.kuasheng.common.ui.R.id.rv_sheet), entries);
        // The gateway knows the number as a whole-vehicle waybill (source 260).
        assertEquals(Arrays.asList("查询运单号", "查询整车编码", "打开运单详情", "复制"), entries);

        assertTrue(CoreUi.tap(sheet[0], "复制"));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400087654321", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static View sheetOf(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
