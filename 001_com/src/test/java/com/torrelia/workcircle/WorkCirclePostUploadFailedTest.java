package com.torrelia.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A picked picture that cannot be uploaded (gone from the device before 发布) is not
 * posted without it; the screen stays and 发布 can be tapped again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WorkCirclePostUploadFailedTest {

    @Before
    public void seed() throws Exception {
        Gateway.shared().reset();
    }

    @Test
    public void aPictureThatFailsToUploadIsNotPosted() throws Exception {
        Activity circle = CircleUi.myFeed();
        File picture = CircleUi.pictureInTheAlbum(circle, "IMG_0103.jpg");
        Activity post = CircleUi.post(circle, "从相册选择");
        CircleUi.settle(() -> CoreUi.texts(post).contains("发布"));
        assertTrue(picture.delete());
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            CircleUi.tap(post, "发布");
            assertTrue(CircleUi.settle(() -> CoreUi.find(post.getWindow().getDecorView(), "发布").isEnabled()));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(null, crash.get());
        assertFalse(post.isFinishing());
        assertTrue(Gateway.shared().calls("kuasheng.ksCommunity.api.creatCommunity").isEmpty());
    }
}
