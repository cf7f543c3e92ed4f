package com.sysarix.kuasheng.biz.newsnotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sysarix.kuasheng.api.INewsNoticeService;
import com.sysarix.kuasheng.api.IPopupChainService;
import com.sysarix.kuasheng.biz.calendar.OfficeUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

/**
 * After login the pop-up chain shows the newest unread company notice (with the
 * conversation list's notice bar told about it); reading it marks it read at the gateway, so the
 * next round shows the video notice in its video pop-up, and closing that marks it read. A notice
 * taken down meanwhile is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsNoticeTest {

    @Test
    public void chainShowsTheNewestNoticeThenTheVideoNotice() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.reset(); // notices read in earlier tests stay read in the shared stand-in
        OfficeUi.signIn("100001");
        List<Triple<Integer, String, String>> tips = new ArrayList<>();
        INewsNoticeService service = PluginService.getService(INewsNoticeService.class);
        service.addNewsNoticeTipsObserver(tips::add);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PluginService.getService(IPopupChainService.class).startPopupChain(home);

        assertTrue(OfficeUi.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof NewsNoticeDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("关于元旦放假安排的通知", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2个附件", ((TextView) dialog.findViewById(R.id.tv_file_count)).getText().toString());
        assertTrue(tips.toString(), tips.contains(new Triple<>(1, "行政部：关于元旦放假安排的通知", "N2001")));

        dialog.findViewById(R.id.tv_setting_news).performClick();
        assertTrue(OfficeUi.settleUntil(() -> gateway.snapshot("newsNoticeReads").toString().contains("N2001")));

        service.requestNewsNoticeList(home, true, null);
        Intent[] video = new Intent[1];
        assertTrue(OfficeUi.settleUntil(() -> {
            for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(NewsNoticeVideoDialogActivity.class.getName())) {
                    video[0] = next;
                }
            }
            return video[0] != null;
        }));
        Activity player = Robolectric.buildActivity(NewsNoticeVideoDialogActivity.class, video[0]).setup().get();
        assertTrue(OfficeUi.texts(player).toString(), OfficeUi.shows(player, "年会精彩回顾"));
        assertTrue(OfficeUi.texts(player).toString(), OfficeUi.shows(player, "企业文化部   2026-12-01 10:00"));
        assertTrue(OfficeUi.texts(player).toString(), OfficeUi.shows(player, "01:35"));

        player.findViewById(R.id.iv_play).performClick();
        player.findViewById(R.id.tv_close).performClick();
        assertTrue(player.isFinishing());
        assertTrue(OfficeUi.settleUntil(() -> gateway.snapshot("newsNoticeReads").toString().contains("N2000")));
    }

    @Test
    public void aNoticeTakenDownIsNotOpened() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.reset(); // notices read in earlier tests stay read in the shared stand-in
        OfficeUi.signIn("100002");
        gateway.find("newsNotices", "id", "N2001").addProperty("recalled", true);
        List<Triple<Integer, String, String>> tips = new ArrayList<>();
        INewsNoticeService service = PluginService.getService(INewsNoticeService.class);
        service.addNewsNoticeTipsObserver(tips::add);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        try {
            service.clickNewsNoticeTips(home, "N2001");

            assertTrue(OfficeUi.settleUntil(() -> ShadowToast.getLatestToast() != null
                    && "此新闻已下架!".contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(
                    com.sysarix.kuasheng.common.kit.R.id.tv_text)).getText())));
            assertTrue(tips.toString(), OfficeUi.settleUntil(() -> tips.contains(new Triple<>(1, "企业文化部：年会精彩回顾", "N2000"))));
        } finally {
            gateway.find("newsNotices", "id", "N2001").addProperty("recalled", false);
        }
    }
}
