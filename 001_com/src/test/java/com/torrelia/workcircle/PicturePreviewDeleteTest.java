package com.torrelia.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.ui.activity.PicturePreviewActivity;
import com.torrelia.workcircle.ui.activity.WorkCirclePostDynamicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * With two pictures picked: the last one, removed full screen, is the one the post drops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PicturePreviewDeleteTest {

    @Before
    public void seed() throws Exception {
        Gateway.shared().reset();
    }

    @Test
    public void theLastPictureRemovedFullScreenLeavesThePost() throws Exception {
        Activity circle = CircleUi.myFeed();
        CircleUi.pictureInTheAlbum(circle, "IMG_0104.jpg");
        File second = new File(circle.getCacheDir(), "IMG_0105.jpg");
        try (FileOutputStream out = new FileOutputStream(second)) {
            android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        CircleUi.Media.pictures.add(second);
        circle.findViewById(R.id.iv_work_circle_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CoreUi.tapInDialogs("从相册选择"));
        shadowOf(Looper.getMainLooper()).idle();
        Activity album = org.robolectric.Robolectric.buildActivity(
                com.sysarix.kuasheng.func.album.selector.basic.PictureSelectorSupporterActivity.class,
                shadowOf(circle).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView pictures = album.findViewById(com.sysarix.kuasheng.func.album.R.id.recycler);
        CircleUi.settle(() -> pictures.getChildCount() == 2);
        pictures.getChildAt(0).findViewById(com.sysarix.kuasheng.func.album.R.id.tvCheck).performClick();
        pictures.getChildAt(1).findViewById(com.sysarix.kuasheng.func.album.R.id.tvCheck).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        album.findViewById(com.sysarix.kuasheng.func.album.R.id.ps_tv_complete).performClick();
        Activity post = Start.follow(circle);
        androidx.recyclerview.widget.RecyclerView grid = post.findViewById(R.id.recycler_view);
        CircleUi.settle(() -> grid.getChildCount() == 3); // two pictures and the add tile
        String kept = ((com.torrelia.workcircle.adapter.RVAdapter<?>) grid.getAdapter()).getData(0).toString();
        String dropped = ((com.torrelia.workcircle.adapter.RVAdapter<?>) grid.getAdapter()).getData(1).toString();

        ((WorkCirclePostDynamicActivity) post).openPicturePreview(1);
        Activity full = Start.follow(post);
        assertEquals(PicturePreviewActivity.class, full.getClass());
        CircleUi.settle(() -> CoreUi.texts(full).contains("2/2"));
        full.findViewById(R.id.iv_delete).performClick();
        assertTrue(CoreUi.tapInDialogs("确定"));
        CircleUi.settle(() -> CoreUi.texts(full).contains("1/1"));
        full.onBackPressed();
        shadowOf(post).receiveResult(full.getIntent(), shadowOf(full).getResultCode(), shadowOf(full).getResultIntent());
        CircleUi.settle(() -> grid.getChildCount() == 2);
        java.util.List<?> left = ((com.torrelia.workcircle.adapter.RVAdapter<?>) grid.getAdapter()).getData();
        assertEquals(kept, left.get(0)); // not the picture removed full screen
        assertFalse(left.contains(dropped));
    }
}
