package com.sysarix.kuasheng.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.regular.utils.KvRegularUtils;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.my.SettingsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A waybill number in a received text is tappable: home loads the gateway's recognition rules
 * (IRegularService) and hands them to the IM core, which marks what a rule recognises in a text as
 * it is sent; in 张伟's chat, 李娜's text shows the number as a link, and a tap offers the rule's
 * actions (the gateway knows 400012345678 as an ordinary waybill), of which 复制 copies it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageLinkTest {

    @Test
    public void waybillNumberInAReceivedTextOffersTheRuleActions() throws Exception {
        Activity home = CoreUi.logIn("100001");
        CoreUi.settleUntil(() -> KvRegularUtils.INSTANCE.getRegularInfo() != null
                && KvRegularUtils.INSTANCE.getRegularInfo().contains("waybill"));
        ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
        FragmentActivity chat = (FragmentActivity) Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.editText) != null);

        ShadowKimSDK.sendFrom(10002L, ImSdkManager.INSTANCE.createTextMessage(10001L, 0, "运单400012345678到了吗"));
        TextView[] text = new TextView[1];
        assertTrue(CoreUi.settleUntil(() -> (text[0] = textWith(chat.getWindow().getDecorView(), "400012345678")) != null));
        assertEquals("运单400012345678到了吗", text[0].getText().toString().trim());
        Spanned shown = (Spanned) text[0].getText();
        int at = shown.toString().indexOf("400012345678");
        ClickableSpan[] links = shown.getSpans(at, at + 12, ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(at, shown.getSpanStart(links[0]));
        assertEquals(at + 12, shown.getSpanEnd(links[0]));

        SettingsTest.readyToTap(chat);
        links[0].onClick(text[0]);
        View[] sheet = new View[1];
        assertTrue(CoreUi.settleUntil(() -> (sheet[0] = sheetOf(chat)) != null));
        List<String> entries = new ArrayList<>();
        texts(sheet[0], entries);
        assertTrue(entries.toString(), entries.containsAll(List.of("查询运单号", "打开运单详情", "复制")));
        assertTrue(!entries.contains("查询整车编码"));

        assertTrue(CoreUi.tap(sheet[0], "复制"));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400012345678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static TextView textWith(View v, String part) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(part)
                && ((TextView) v).getText() instanceof Spanned) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = textWith(((ViewGroup) v).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
