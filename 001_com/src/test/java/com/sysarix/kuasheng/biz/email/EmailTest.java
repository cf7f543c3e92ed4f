package com.sysarix.kuasheng.biz.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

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

/**
 * P08 jobs 13, 14 and 15: the mail session opens my mail list (newest first, the unread count on
 * the mail badge); the mail home opens my web mailbox; the binding screen unbinds the mailbox at
 * the gateway. Without an opened mailbox the app says so instead of opening the list.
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
}
