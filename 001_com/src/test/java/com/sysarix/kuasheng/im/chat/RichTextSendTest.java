package com.sysarix.kuasheng.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.sysarix.kimlib.sdk.models.Message;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit.RichWebJsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/**
 * 张伟 (100001) opens the rich-text editor from the chat's "+" panel (RichTextExt, the
 * editor fragment RichTextEditFragment over the chat), writes a formatted text and sends it; it goes
 * to 李娜 (IM 10002) as a rich-text message and shows in the chat. An editor with no text sends
 * nothing. The editor is a web page (the app's asset new/index.html, not in the tree): the test
 * answers for the page as its script does, through the app's "richweb" bridge and the
 * getEditorHtml() call the app makes on it.
 */
@RunWith(RobolectricTestRunner.class)
public class RichTextSendTest {

    @Test
    public void composedRichTextIsSentAndShownInTheChat() throws Exception {
        FragmentActivity chat = openEditor();
        ShadowWebView page = shadowOf(editorPage(chat));
        assertEquals("file:///android_asset/new/index.html", page.getLastLoadedUrl());
        RichWebJsInterface bridge = (RichWebJsInterface) page.getJavascriptInterface("richweb");
        bridge.pageLoadComplete();

        // 发送 on the page: the app asks the page for what was written
        assertTrue(bridge.nativeSend());
        answer(page, "{\"content\":\"周报 本周对账已完成\",\"htmlContent\":\"<p><b>周报</b></p><p>本周对账已完成</p>\",\"atList\":[]}");

        assertTrue(CoreUi.settleUntil(() -> last() != null && last().getMsgType() == 9));
        assertTrue(last().getContent(), last().getContent().contains("<b>周报</b>"));
        List<Message> hers = ShadowKimSDK.historyOf(10002L, 10001L, 0);
        assertEquals(9, hers.get(hers.size() - 1).getMsgType());
        assertTrue(CoreUi.settleUntil(() -> chat.getSupportFragmentManager().findFragmentByTag("rich_text") == null));
        assertTrue(CoreUi.texts(chat).toString(),
                CoreUi.settleUntil(() -> CoreUi.texts(chat).stream().anyMatch(t -> t.contains("本周对账已完成"))));
    }

    @Test
    public void closedDraftEditedInTheChatIsSentAsEdited() throws Exception {
        FragmentActivity chat = openEditor();
        ShadowWebView page = shadowOf(editorPage(chat));
        RichWebJsInterface bridge = (RichWebJsInterface) page.getJavascriptInterface("richweb");
        bridge.pageLoadComplete();

        // 关闭 on the page: the draft with its mention comes back to the chat's input box
        assertTrue(bridge.nativeClose());
        answer(page, "{\"content\":\"@李娜 周报\",\"htmlContent\":\"<p>@李娜 周报</p>\",\"atList\":[{\"openId\":\"10002\",\"userName\":\"李娜\"}]}");
        EditText box = chat.findViewById(R.id.editText);
        assertTrue(box.getText().toString(), CoreUi.settleUntil(() -> box.getText().toString().contains("周报")));

        box.getText().append("已改");
        chat.findViewById(R.id.sendButton).performClick();

        assertTrue(String.valueOf(last()), CoreUi.settleUntil(() -> last() != null && last().getContent().contains("已改")));
    }

    @Test
    public void editorWithoutTextSendsNothing() throws Exception {
        FragmentActivity chat = openEditor();
        ShadowWebView page = shadowOf(editorPage(chat));
        RichWebJsInterface bridge = (RichWebJsInterface) page.getJavascriptInterface("richweb");
        bridge.pageLoadComplete();
        Message before = last();

        assertTrue(bridge.nativeSend());
        answer(page, "{\"content\":\"\",\"htmlContent\":\"<p><br></p>\",\"atList\":[]}");

        assertTrue(CoreUi.settleUntil(() -> "text is null".equals(CoreUi.toast())));
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("rich_text")); // the editor stays
        Message after = last();
        assertTrue(after == null && before == null || after.getMessageId() == before.getMessageId());
    }

    private static FragmentActivity openEditor() throws Exception {
        Activity home = CoreUi.logIn("100001");
        ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
        FragmentActivity chat = (FragmentActivity) Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.extImageView) != null);
        chat.findViewById(R.id.editText).requestFocus();
        chat.findViewById(R.id.extImageView).performClick(); // "+"
        String richText = chat.getString(R.string.rich_text);
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains(richText)));
        View action = CoreUi.find(chat.getWindow().getDecorView(), richText);
        while (!action.hasOnClickListeners()) {
            action = (View) action.getParent();
        }
        VoiceLocationSendTest.readyToTap();
        action.performClick();
        assertTrue(CoreUi.settleUntil(() -> chat.getSupportFragmentManager().findFragmentByTag("rich_text") != null
                && editorPage(chat) != null));
        return chat;
    }

    /** The page answers the app's getEditorHtml() with what the editor holds. */
    private static void answer(ShadowWebView page, String editorHtml) throws Exception {
        assertTrue(CoreUi.settleUntil(() -> "javascript:getEditorHtml()".equals(page.getLastEvaluatedJavascript())));
        page.getLastEvaluatedJavascriptCallback().onReceiveValue(editorHtml);
    }

    private static WebView editorPage(Activity chat) {
        return findWebView(chat.findViewById(R.id.rich_fragment_container));
    }

    /** The page on top: the last web view in the editor. */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                WebView found = findWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Message last() {
        List<Message> mine = ShadowKimSDK.historyOf(10001L, 10002L, 0);
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }
}
