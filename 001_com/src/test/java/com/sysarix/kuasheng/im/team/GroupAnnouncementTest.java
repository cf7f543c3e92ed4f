package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit.RichWebView;
import com.sysarix.kuasheng.im.ui.team.announcement.edit.NewOrEditAnnounceFragment;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * A group announcement: 张伟 (100001) creates a group with 李娜 and 王强; in the group settings he
 * taps 群公告 (none yet, he owns the group) and the announcement editor opens. The test plays the
 * editor page (assets/announce/index.html; Robolectric's WebView runs no script): it reports text,
 * and answers the editor-content request; 下一步 leads to the publish settings, 发布 saves it on the
 * gateway, and the group's announcement list shows it with its writer. Its row opens its detail (张伟 has read it), where its
 * menu pins it, edits it through the editor and the publish settings, and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAnnouncementTest {

    private Activity settings;
    private long groupId;

    /** 张伟's group settings, the announcement editor opened from its 群公告 row. */
    private Activity openEditor() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");

        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        long[] group = {0};
        ImSdkManager.INSTANCE.createGroup(new long[]{10002L, 10003L}, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                group[0] = ((GroupInfo) data).getGroupId();
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        assertTrue(CoreUi.settleUntil(() -> group[0] != 0));

        RouterManager.INSTANCE.jumpGroupSetting(home, group[0], 1);
        assertTrue(CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts));
        settings = Start.follow(home);
        assertTrue(CoreUi.settleUntil(() -> settings.findViewById(R.id.llGroupAnnounce) != null
                && settings.findViewById(R.id.llGroupAnnounce).isShown()));
        CoreUi.settleUntil(() -> false); // the group role arrives
        settings.findViewById(R.id.llGroupAnnounce).performClick();
        groupId = group[0];
        return Start.follow(settings);
    }

    /** The editor page reports text; 下一步 takes the given text on to the publish settings, and 发布 publishes it. */
    private static void publish(Activity editor, boolean edited, String text) throws Exception {
        RichWebView page = (RichWebView) ((ViewGroup) editor.findViewById(R.id.layoutWebView)).getChildAt(0);
        ShadowWebView shadowPage = shadowOf(page);
        assertTrue(shadowPage.getLastLoadedUrl(), RichWebView.SETUP_ANNOUNCE_HTML.equals(shadowPage.getLastLoadedUrl()));
        NewOrEditAnnounceFragment.AnnounceJsInterface js =
                (NewOrEditAnnounceFragment.AnnounceJsInterface) shadowPage.getJavascriptInterface("richweb");
        if (edited) {
            js.pageLoadComplete(); // the announcement comes back into the page
        } else {
            js.contentChange(false);
        }
        shadowOf(Looper.getMainLooper()).idle();
        View next = editor.findViewById(com.sysarix.kuasheng.common.ui.R.id.right_text);
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowPage.getLastEvaluatedJavascriptCallback().onReceiveValue(
                "{\"content\":\"" + text + "\",\"htmlContent\":\"<p>" + text + "</p>\"}");
        Activity issue = Start.follow(editor);
        CoreUi.settleUntil(() -> issue.findViewById(R.id.tvIssue) != null && issue.findViewById(R.id.tvIssue).isShown());
        CoreUi.settleUntil(() -> ((androidx.recyclerview.widget.RecyclerView) issue.findViewById(R.id.rvCover))
                .getAdapter().getItemCount() > 1); // the gateway's preset covers, the first one picked
        issue.findViewById(R.id.tvIssue).performClick();
        assertTrue(CoreUi.settleUntil(() -> issue.isFinishing()));
    }

    /** Opens the detail's menu (the owner's … at the top) and taps the item; a tap within 400 ms of the last is ignored. */
    private static void menu(Activity detail, String item) throws InterruptedException {
        View more = detail.findViewById(R.id.rlMoreOp);
        assertTrue(item, CoreUi.settleUntil(() -> more.isShown() && more.performClick() && CoreUi.tapInDialogs(item)));
    }

    /** The group's announcement as the gateway keeps it. */
    private JsonObject kept() throws Exception {
        JsonObject last = null;
        for (JsonElement a : Gateway.shared().snapshot("announcements")) {
            if (a.getAsJsonObject().get("tid").getAsLong() == groupId) {
                last = a.getAsJsonObject();
            }
        }
        return last;
    }

    @Test
    public void announcementIsListedReadPinnedEditedAndDeleted() throws Exception {
        publish(openEditor(), false, "周五下午盘点仓库，请准时到场");
        assertEquals("https://ks-im-1250000000.cos.ap-guangzhou.myqcloud.com/notice/cover-notice.png",
                kept().get("picture").getAsString()); // sent to the chat with the first preset cover

        RouterManager.INSTANCE.jumpAnnounceListActivity(groupId, 1);
        Activity list = Start.follow(settings);
        assertTrue(CoreUi.texts(list).toString(), CoreUi.settleUntil(
                () -> CoreUi.texts(list).toString().contains("周五下午盘点仓库")));
        assertTrue(CoreUi.texts(list).toString(), CoreUi.texts(list).contains("张伟")); // its writer

        assertTrue(CoreUi.tap(list.getWindow().getDecorView(), "周五下午盘点仓库，请准时到场"));
        Activity detail = Start.follow(list);
        assertTrue(CoreUi.texts(detail).toString(), CoreUi.settleUntil(
                () -> CoreUi.texts(detail).toString().contains("周五下午盘点仓库")));
        assertTrue(detail.findViewById(R.id.llManageLayout).isShown()); // the owner's view, with who has read it
        long id = kept().get("id").getAsLong();
        assertTrue(Gateway.shared().snapshot("announcementReads").toString().contains(
                "\"announcementId\":" + id + ",\"imUserId\":10001")); // 张伟 has read it

        menu(detail, "设为置顶");
        assertTrue(CoreUi.settleUntil(() -> detail.findViewById(R.id.tvTop).isShown()));
        assertEquals(1, kept().get("isTop").getAsInt());

        menu(detail, "修改群公告");
        publish(Start.follow(detail), true, "周六上午盘点仓库");
        assertTrue(kept().toString(), kept().get("contentSimple").getAsString().equals("周六上午盘点仓库"));

        menu(detail, "删除群公告");
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tapInDialogs("确定")));
        assertTrue(CoreUi.settleUntil(() -> detail.isFinishing()));
        assertEquals(0, kept().get("enabledFlag").getAsInt());
        RouterManager.INSTANCE.jumpAnnounceListActivity(groupId, 1);
        Activity after = Start.follow(settings);
        assertTrue(CoreUi.settleUntil(() -> after.findViewById(R.id.layout_empty).isShown())); // no announcement left
        after.findViewById(R.id.iv_create_announce).performClick(); // the owner writes the next one from the list
        assertEquals("NewOrEditAnnounceActivity", Start.follow(after).getClass().getSimpleName());
    }

    /** An announcement published again from its preview is updated in place, not published as a new one. */
    @Test
    public void previewOfAnAnnouncementUpdatesIt() throws Exception {
        publish(openEditor(), false, "周五下午盘点仓库，请准时到场");
        JsonObject edited = kept();
        edited.addProperty("content", "<p>周六上午盘点仓库</p>");
        edited.addProperty("contentSimple", "周六上午盘点仓库");
        RouterManager.INSTANCE.jumpAnnouncePreviewActivity(groupId, 1, edited.toString());
        Activity preview = Start.follow(settings);
        assertTrue(CoreUi.settleUntil(() -> preview.findViewById(R.id.tvIssue) != null && preview.findViewById(R.id.tvIssue).isShown()));
        preview.findViewById(R.id.tvIssue).performClick();

        assertTrue(CoreUi.settleUntil(() -> preview.isFinishing())); // published
        assertEquals(kept().toString(), "周六上午盘点仓库", kept().get("contentSimple").getAsString());
        assertEquals(edited.get("id"), kept().get("id"));
    }

    /** While the editor page reports no text, 下一步 asks the page for nothing and opens nothing. */
    @Test
    public void emptyAnnouncementDoesNotGoOn() throws Exception {
        Activity editor = openEditor();
        RichWebView page = (RichWebView) ((ViewGroup) editor.findViewById(R.id.layoutWebView)).getChildAt(0);
        ShadowWebView shadowPage = shadowOf(page);
        ((NewOrEditAnnounceFragment.AnnounceJsInterface) shadowPage.getJavascriptInterface("richweb")).contentChange(true);
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(com.sysarix.kuasheng.common.ui.R.id.right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowPage.getLastEvaluatedJavascript());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
