package com.tencent.wemeet.components.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity;
import com.tencent.wemeet.sdk.app.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The SDK opens a web page in its own web screen, or in the browser when asked to. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void openUrlShowsThePageInTheWebScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.INSTANCE.init(app);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GestureUIWebViewActivity.Companion.openUrl(caller, "http://127.0.0.1/help", true, "帮助", false);

        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();
        assertEquals(GestureUIWebViewActivity.class.getName(), started.getComponent().getClassName());
        GestureUIWebViewActivity activity = Robolectric.buildActivity(GestureUIWebViewActivity.class, started).setup().get();

        assertNotNull(activity.findViewById(R.id.custom_web_view_root_view));
    }

    @Test
    public void openUrlOutsideGoesToTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        GestureUIWebViewActivity.Companion.openUrl(app, "http://127.0.0.1/help", false, "", true);

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://127.0.0.1/help", started.getDataString());
    }
}
