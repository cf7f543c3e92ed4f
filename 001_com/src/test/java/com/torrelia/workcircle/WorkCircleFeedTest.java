package com.torrelia.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuansheng.profile.ProfileCardTest;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.navigation.RouterManager;
import com.torrelia.workcircle.ui.activity.WorkCircleActivity;
import com.torrelia.workcircle.ui.activity.WorkCircleDetailActivity;
import com.torrelia.workcircle.ui.activity.WorkCircleMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The feed opened from the Me tab shows everyone's posts; a colleague's profile card
 * opens that colleague's posts only. A colleague's comment on my post is counted on
 * the Me tab and in the feed's head, listed in the notices (one opens the post it is about), and
 * clearing empties them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WorkCircleFeedTest {

    @Before
    public void seed() throws Exception {
        Gateway.shared().reset();
    }

    @Test
    public void feedShowsEveryonesPosts() throws Exception {
        Activity circle = CircleUi.feed(CircleUi.meTab());
        assertEquals(WorkCircleActivity.class, circle.getClass());
        assertTrue(CoreUi.texts(circle).toString(), CoreUi.texts(circle).containsAll(java.util.List.of(
                "张伟—Android工程师", "王强-后端工程师", "本周五下午三点技术分享：网关联调经验",
                "李娜-招聘专员", "新版工作圈上线了，欢迎大家分享工作日常")));
    }

    @Test
    public void colleaguesCardOpensTheirPostsOnly() throws Exception {
        ProfileCardTest.signIn("100001");
        RouterManager.INSTANCE.jumpProfileCardActivity(RuntimeEnvironment.getApplication(), 10003L);
        Activity card = Start.follow(null);
        CoreUi.settleUntil(() -> CoreUi.texts(card).stream().anyMatch(t -> t.startsWith("跨声科技/")));
        card.findViewById(R.id.llWorkCircleItem).performClick();
        Activity theirs = Start.follow(card);
        CircleUi.settle(() -> CoreUi.texts(theirs).contains("本周五下午三点技术分享：网关联调经验"));
        assertTrue(CoreUi.texts(theirs).toString(), CoreUi.texts(theirs).contains("王强的工作圈"));
        assertTrue(CoreUi.texts(theirs).contains("本周五下午三点技术分享：网关联调经验"));
        assertFalse(CoreUi.texts(theirs).contains("新版工作圈上线了，欢迎大家分享工作日常"));
    }

    @Test
    public void aColleaguesCommentIsCountedListedAndCleared() throws Exception {
        Gateway gateway = Gateway.shared();
        CircleUi.asColleague("100001", "kuasheng.ksCommunity.api.creatCommunity",
                "{\"publishType\":1,\"publishContent\":\"周报已提交\",\"allVisibleFlag\":true}");
        String mine = gateway.find("communityPosts", "content", "周报已提交").get("communityId").getAsString();
        CircleUi.asColleague("100002", "kuasheng.ksCommunityComment.publishComment",
                "{\"communityId\":\"" + mine + "\",\"comments\":\"辛苦了\",\"topicType\":\"1\",\"toEmployeeNumber\":\"100001\"}");

        Activity home = CircleUi.meTab();
        CoreUi.settleUntil(() -> unreadOnTheCircleItem(home).equals("1"));
        assertEquals("1", unreadOnTheCircleItem(home));
        Activity circle = CircleUi.feed(home);
        CircleUi.settle(() -> CoreUi.texts(circle).contains("1条新消息"));
        assertTrue(CoreUi.texts(circle).toString(), CoreUi.texts(circle).contains("1条新消息"));

        CircleUi.tap(circle, "1条新消息");
        Activity notices = Start.follow(circle);
        assertEquals(WorkCircleMessageActivity.class, notices.getClass());
        CircleUi.settle(() -> CoreUi.texts(notices).contains("辛苦了"));
        assertTrue(CoreUi.texts(notices).toString(), CoreUi.texts(notices).containsAll(java.util.List.of("李娜-招聘专员", "辛苦了", "周报已提交")));

        CircleUi.tap(notices, "辛苦了"); // the notice opens the post it is about
        CircleUi.settle(() -> org.robolectric.Shadows.shadowOf(notices).peekNextStartedActivity() != null);
        Activity post = Start.follow(notices);
        assertEquals(WorkCircleDetailActivity.class, post.getClass());
        CircleUi.settle(() -> CoreUi.texts(post).contains("辛苦了"));
        assertTrue(CoreUi.texts(post).toString(), CoreUi.texts(post).containsAll(java.util.List.of("周报已提交", "李娜-招聘专员", "辛苦了")));
        post.finish();

        CircleUi.tap(notices, "清空");
        assertTrue(CoreUi.tapInDialogs("确认"));
        CircleUi.settle(() -> CoreUi.texts(notices).contains("暂无消息"));
        assertTrue(CoreUi.texts(notices).toString(), CoreUi.texts(notices).contains("暂无消息"));
        assertTrue(gateway.filter("communityNotices", "employeeNumber", "100001").isEmpty());
    }

    /** The badge beside the Me tab's 工作圈 item (its texts: the title, its subtitle, the count). */
    private static String unreadOnTheCircleItem(Activity home) {
        java.util.List<String> texts = CoreUi.texts(home);
        int at = texts.indexOf("工作圈");
        return at < 0 || at + 2 >= texts.size() ? "" : texts.get(at + 2);
    }
}
