package com.torrelia.workcircle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.ui.activity.PicturePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/**
 * A text posted to a label and a picture from the album posted to everyone reach the
 * gateway (the picture's bytes the COS stand-in) and top the feed; who can see the post
 * opens from it; a picked picture opens full screen and is removed there. The empty post:
 * publishing stays off while there is nothing to post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WorkCirclePostTest {

    @Before
    public void seed() throws Exception {
        Gateway.shared().reset();
    }

    @Test
    public void aTextPostedToALabelReachesOnlyItsMembers() throws Exception {
        Activity circle = CircleUi.myFeed();
        Activity post = CircleUi.post(circle, "发文字");
        CircleUi.settle(() -> CoreUi.texts(post).contains("发布"));
        ((EditText) post.findViewById(R.id.edit_content)).setText("接口联调安排");
        CircleUi.tap(post, "部分可见（选中的人可见）");
        CircleUi.settle(() -> CoreUi.texts(post).contains("后端同事(1)"));
        CircleUi.tap(post, "后端同事(1)");
        CircleUi.tap(post, "发布");
        CircleUi.settle(post::isFinishing);

        JsonObject kept = Gateway.shared().find("communityPosts", "content", "接口联调安排");
        assertEquals(4, kept.get("publishScope").getAsInt());
        assertEquals("后端同事", kept.getAsJsonArray("visibleLabels").get(0).getAsJsonObject().get("labelName").getAsString());
        CircleUi.settle(() -> CoreUi.texts(circle).contains("接口联调安排"));
        assertEquals("接口联调安排", CoreUi.texts(circle).get(CoreUi.texts(circle).indexOf("张伟-Android工程师") + 1));
        assertTrue(CircleUi.asColleague("100003", "kuasheng.ksCommunity.getHomeTimeline", "{\"pageSize\":10}").toString().contains("接口联调安排"));
        assertFalse(CircleUi.asColleague("100002", "kuasheng.ksCommunity.getHomeTimeline", "{\"pageSize\":10}").toString().contains("接口联调安排"));

        // the post's visible icon lists its label, and the label its members
        circle.findViewById(R.id.tv_visible).performClick();
        CircleUi.settle(() -> CoreUi.dialogWith(R.id.rv_work_circle_visible_list) != null
                && CoreUi.find(CoreUi.dialogWith(R.id.rv_work_circle_visible_list).getWindow().getDecorView(), "后端同事") != null);
        assertTrue(CoreUi.tapInDialogs("后端同事"));
        CircleUi.settle(() -> CoreUi.find(CoreUi.dialogWith(R.id.rv_work_circle_visible_list).getWindow().getDecorView(), "王强-后端工程师") != null);
        assertTrue(CoreUi.find(CoreUi.dialogWith(R.id.rv_work_circle_visible_list).getWindow().getDecorView(), "后端同事(1)") != null);
    }

    @Test
    public void aPictureFromTheAlbumIsUploadedAndPosted() throws Exception {
        Activity circle = CircleUi.myFeed();
        File picture = CircleUi.pictureInTheAlbum(circle, "IMG_0101.jpg");
        Activity post = CircleUi.post(circle, "从相册选择");
        CircleUi.settle(() -> CoreUi.texts(post).contains("发布"));
        CircleUi.tap(post, "发布");
        CircleUi.settle(post::isFinishing);

        JsonObject kept = Gateway.shared().find("communityPosts", "employeeNumber", "100001");
        String url = kept.get("picContent").getAsString();
        String key = url.substring((Gateway.shared().baseUrl() + "cos/").length(), url.indexOf('?'));
        assertTrue(url, url.startsWith(Gateway.shared().baseUrl() + "cos/") && key.matches("app/community/100001/\\d{6}/IMG_0101\\.jpg"));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), CosXmlSimpleService.getObject("ks-app-1250000000", key));
        android.view.ViewGroup grid = circle.findViewById(R.id.picture); // the new post's, at the top of the feed
        CircleUi.settle(() -> grid.getChildCount() == 1 && ((android.widget.ImageView) grid.getChildAt(0)).getDrawable() != null);
        assertEquals(300, ((android.widget.ImageView) grid.getChildAt(0)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aPickedPictureOpensFullScreenAndIsRemovedThere() throws Exception {
        Activity circle = CircleUi.myFeed();
        CircleUi.pictureInTheAlbum(circle, "IMG_0102.jpg");
        Activity post = CircleUi.post(circle, "从相册选择");
        androidx.recyclerview.widget.RecyclerView grid = post.findViewById(R.id.recycler_view);
        CircleUi.settle(() -> grid.getChildCount() == 2); // the picture and the add tile
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0);
        grid.dispatchTouchEvent(down);
        grid.dispatchTouchEvent(up);
        CircleUi.settle(() -> org.robolectric.Shadows.shadowOf(post).peekNextStartedActivity() != null);
        Activity full = Start.follow(post);
        assertEquals(PicturePreviewActivity.class, full.getClass());
        assertTrue(CoreUi.texts(full).toString(), CoreUi.texts(full).contains("1/1"));

        full.findViewById(R.id.iv_delete).performClick();
        assertTrue(CoreUi.tapInDialogs("确定"));
        CircleUi.settle(full::isFinishing);
        org.robolectric.Shadows.shadowOf(post).receiveResult(full.getIntent(),
                org.robolectric.Shadows.shadowOf(full).getResultCode(), org.robolectric.Shadows.shadowOf(full).getResultIntent());
        CircleUi.settle(() -> grid.getChildCount() == 1);
        assertEquals(1, grid.getChildCount()); // only the add tile is left
        assertFalse(CoreUi.find(post.getWindow().getDecorView(), "发布").isEnabled());
    }

    @Test
    public void anEmptyPostCannotBePublished() throws Exception {
        Activity circle = CircleUi.myFeed();
        Activity post = CircleUi.post(circle, "发文字");
        CircleUi.settle(() -> CoreUi.texts(post).contains("发布"));
        EditText text = post.findViewById(R.id.edit_content);
        text.setText("草稿");
        assertTrue(CoreUi.find(post.getWindow().getDecorView(), "发布").isEnabled());
        text.setText("   ");
        assertFalse(CoreUi.find(post.getWindow().getDecorView(), "发布").isEnabled());
        assertTrue(Gateway.shared().calls("kuasheng.ksCommunity.api.creatCommunity").isEmpty());
    }
}
