package com.torrelia.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.ui.activity.WorkCircleDetailActivity;
import com.torrelia.workcircle.view.PraiseListTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A colleague's post opened from the feed is liked and commented on, the comment is
 * deleted again, and my own post is deleted from the feed; the gateway keeps each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WorkCirclePostActionsTest {

    @Before
    public void seed() throws Exception {
        Gateway.shared().reset();
    }

    @Test
    public void likeCommentAndDeleteInThePostThenDeleteMyPost() throws Exception {
        Gateway gateway = Gateway.shared();
        CircleUi.asColleague("100001", "kuasheng.ksCommunity.api.creatCommunity",
                "{\"publishType\":1,\"publishContent\":\"周报已提交\",\"allVisibleFlag\":true}");
        Activity circle = CircleUi.myFeed();

        CircleUi.tap(circle, "共1个赞"); // 李娜's post
        CircleUi.settle(() -> shadowOf(circle).peekNextStartedActivity() != null);
        Activity detail = Start.follow(circle);
        assertEquals(WorkCircleDetailActivity.class, detail.getClass());
        JsonObject hers = gateway.find("communityPosts", "communityId", "9001");

        detail.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CoreUi.tapInWindows("赞"));
        TextView likes = detail.findViewById(R.id.tv_praise);
        CircleUi.settle(() -> likes.getText().toString().contains("张伟"));
        assertEquals("王强-后端工程师, 张伟-Android工程师", likes.getText().toString());
        assertEquals(2, hers.getAsJsonArray("thums").size());

        detail.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CoreUi.tapInWindows("评论"));
        CircleUi.settle(() -> detail.findViewById(R.id.layout_key_board_panel).isShown());
        ((EditText) detail.findViewById(R.id.edit_content)).setText("收到，谢谢");
        CircleUi.tap(detail, "发送");
        CircleUi.settle(() -> CoreUi.texts(detail).contains("收到，谢谢"));
        assertTrue(CoreUi.texts(detail).toString(), CoreUi.texts(detail).contains("收到，谢谢"));
        assertEquals("收到，谢谢", hers.getAsJsonArray("comments").get(1).getAsJsonObject().get("content").getAsString());

        CoreUi.find(detail.getWindow().getDecorView(), "收到，谢谢").performLongClick();
        assertTrue(CoreUi.tapInDialogs("删除"));
        CircleUi.settle(() -> !CoreUi.texts(detail).contains("收到，谢谢"));
        assertFalse(CoreUi.texts(detail).contains("收到，谢谢"));
        assertEquals(1, hers.getAsJsonArray("comments").size());

        detail.onBackPressed();
        shadowOf(circle).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        CircleUi.settle(() -> CoreUi.texts(circle).contains("周报已提交"));
        CircleUi.tap(circle, "删除"); // my own post, the only one I may delete
        assertTrue(CoreUi.tapInDialogs("确定"));
        CircleUi.settle(() -> !CoreUi.texts(circle).contains("周报已提交"));
        assertFalse(CoreUi.texts(circle).contains("周报已提交"));
        assertNull(gateway.find("communityPosts", "content", "周报已提交"));
        List<String> left = CoreUi.texts(circle);
        assertTrue(left.toString(), left.contains("新版工作圈上线了，欢迎大家分享工作日常"));
    }

    @Test
    public void thePraiseIconIsDrawnAtTheSizeItWasMeasured() {
        PraiseListTextView.IconImage icon = new PraiseListTextView.IconImage(
                org.robolectric.RuntimeEnvironment.getApplication(), R.mipmap.icon_work_circle_like_dark_blue);
        android.graphics.Paint.FontMetricsInt line = new android.graphics.Paint.FontMetricsInt();
        line.ascent = -90;
        line.descent = 30;
        int width = icon.getSize(new android.graphics.Paint(), "♡", 0, 1, line);
        assertEquals(width, icon.getDrawable().getBounds().width());
    }
}
