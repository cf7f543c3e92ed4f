package com.sysarix.kuasheng.biz.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.api.IEmailService;
import com.sysarix.kuasheng.biz.calendar.OfficeUi;
import com.sysarix.kuasheng.biz.email.ui.dialog.EmailTipsDialog;
import com.sysarix.kuasheng.biz.email.ui.list.EmailListActivity;
import com.sysarix.kuasheng.biz.email.ui.web.EmailWebViewActivity;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The mail session opens my mail list (newest first, the unread count on
 * the mail badge); the mail home opens my web mailbox; the binding screen unbinds the mailbox at
 * the gateway. Without an opened mailbox the app says so instead of opening the list. A mail of a
 * company mailbox opens in the web client, led there by the client's scripts.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailTest {

    @Test
    public void theMailSessionOpensMyMailsAndTheBindingScreenUnbinds() throws Exception {
        OfficeUi.signIn("100001");
        Gateway gateway = Gateway.shared();
        IEmailService service = PluginService.getService(IEmailService.class);
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Start.bindRouter(chat.getApplication());
        service.toListAct(chat);
        OfficeUi.settleUntil(() -> false);
        Activity list = Start.follow(chat);
        assertEquals(EmailListActivity.class, list.getClass());
        assertTrue(OfficeUi.texts(list).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(list, "季度总结会议纪要")));
        assertTrue(OfficeUi.texts(list).toString(), OfficeUi.shows(list, "元旦放假通知"));
        assertEquals(1, service.emailUnreadCount());

        service.startEmailHomeActivity(chat, "", "");
        OfficeUi.settleUntil(() -> false);
        Activity web = Start.follow(chat);
        assertEquals(EmailWebViewActivity.class, web.getClass());
        assertEquals("https://mail.company.example/?sid=lina",
                ((com.tencent.smtt.sdk.WebView) web.findViewById(com.sysarix.kuasheng.biz.email.R.id.web_view)).getUrl());

        service.toBindAct(chat);
        Activity bind = Start.follow(chat);
        assertTrue(OfficeUi.texts(bind).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(bind, "lina@company.example")));
        bind.findViewById(com.sysarix.kuasheng.biz.email.R.id.btn_email_unbind_email).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        String ok = bind.getString(bind.getResources().getIdentifier("dialog_ok", "string", bind.getPackageName()));
        assertTrue(CoreUi.tap(confirm.getWindow().getDecorView(), ok));
        assertTrue(OfficeUi.settleUntil(() -> !gateway.find("emailAccounts", "employeeNumber", "100001").get("bound").getAsBoolean()));
        assertTrue(OfficeUi.texts(bind).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(bind, "未绑定企业邮箱") && !OfficeUi.shows(bind, "lina@company.example")));
        gateway.find("emailAccounts", "employeeNumber", "100001").addProperty("bound", true);
    }

    @Test
    public void withoutAMailboxTheAppSaysSo() throws Exception {
        OfficeUi.signIn("100002");
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PluginService.getService(IEmailService.class).startNativeEmailListAct(chat, null);
        assertTrue(OfficeUi.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof EmailTipsDialog));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
    }

    /**
     * A company mailbox (the Tencent corporate web mail, emailType 10): a mail tapped in
     * the list opens the web client, whose page stays hidden while the JavaScript bridge searches
     * the mail's topic and then opens the first result; the mail is read at the gateway.
     */
    @Test
    public void aMailOpensInTheWebClientThroughItsScripts() throws Exception {
        OfficeUi.signIn("100001");
        Gateway gateway = Gateway.shared();
        JsonObject account = gateway.find("emailAccounts", "employeeNumber", "100001");
        String start = "https://m.exmail.qq.com/cgi-bin/frame_html?sid=lina";
        account.addProperty("emailType", 10);
        account.addProperty("emailUrl", start);
        try {
            FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Start.bindRouter(chat.getApplication());
            PluginService.getService(IEmailService.class).toListAct(chat);
            OfficeUi.settleUntil(() -> false);
            Activity list = Start.follow(chat);
            assertTrue(OfficeUi.texts(list).toString(), OfficeUi.settleUntil(() -> OfficeUi.shows(list, "季度总结会议纪要")));
            assertTrue(CoreUi.tap(list.getWindow().getDecorView(), "季度总结会议纪要"));
            OfficeUi.settleUntil(() -> false);
            Activity web = Start.follow(list);
            assertEquals(EmailWebViewActivity.class, web.getClass());
            com.tencent.smtt.sdk.WebView page = web.findViewById(com.sysarix.kuasheng.biz.email.R.id.web_view);
            assertFalse(page.isShown());
            WebView engine = (WebView) page.getView();
            ShadowWebView shadowEngine = shadowOf(engine);
            assertEquals(start, shadowEngine.getLastLoadedUrl());

            shadowEngine.getWebViewClient().onPageFinished(engine, start);
            // the mail site takes the session to the inbox; the client then searches the mail's topic
            shadowEngine.getWebViewClient().onPageFinished(engine, "https://m.exmail.qq.com/cgi-bin/mail_list?sid=lina&folderid=1");
            assertTrue(OfficeUi.settleUntil(() -> String.valueOf(shadowEngine.getLastEvaluatedJavascript()).contains("var ks_mail_title = \"季度总结会议纪要\"")));
            shadowEngine.getWebViewClient().onPageFinished(engine,
                    "https://m.exmail.qq.com/cgi-bin/mail_list?sid=lina&t=mail_list&s=search&page=0&pagesize=10&folderid=all&topmails=0&subject=季度总结会议纪要");
            assertTrue(OfficeUi.settleUntil(() -> String.valueOf(shadowEngine.getLastEvaluatedJavascript()).contains(".maillist_listItem a")));
            assertTrue(page.isShown());
            assertEquals(1, gateway.find("emails", "id", 9001).get("readStatus").getAsInt());
        } finally {
            gateway.find("emails", "id", 9001).addProperty("readStatus", 0);
            account.addProperty("emailType", 30);
            account.addProperty("emailUrl", "https://mail.company.example/?sid=lina");
        }
    }
}
