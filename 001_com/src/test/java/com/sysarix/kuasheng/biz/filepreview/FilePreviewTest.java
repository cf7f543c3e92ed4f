package com.sysarix.kuasheng.biz.filepreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.filepreview.ui.FilePreviewActivity;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A file message's document, already on the phone, opened the way the app opens it: by its route. */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewTest {

    @Test
    public void aDocumentOpensInTheReader() throws Exception {
        SignedIn.as("100001");
        Application app = RuntimeEnvironment.getApplication();
        File doc = new File(app.getCacheDir(), "plan.txt");
        Files.write(doc.toPath(), "Q3 plan: ship the app".getBytes(StandardCharsets.UTF_8));

        RouterManager.INSTANCE.jumpFilePreviewActivity(app, "msg-1", "plan.txt", "", doc.getPath(), doc.length(), null);
        // The route passes ARouter's interceptors, which start the screen from their pool.
        FilePreviewActivity screen = (FilePreviewActivity) Start.follow(null);

        FrameLayout reader = screen.findViewById(R.id.frv);
        for (int i = 0; i < 200 && reader.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, reader.getVisibility());
        TextView shown = (TextView) reader.getChildAt(0);
        assertTrue(shown.getText().toString().contains("Q3 plan: ship the app"));
        assertEquals("plan.txt", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
    }
}
