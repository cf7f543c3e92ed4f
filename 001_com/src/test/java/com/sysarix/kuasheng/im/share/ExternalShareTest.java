package com.sysarix.kuasheng.im.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ui.ExternalSharingDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * Sharing from another app: a text shared with ACTION_SEND reaches the app's share
 * screen (ExternalSharingDataActivity), which opens the forward picker; 张伟 (100001) picks 李娜 and
 * sends, and the text is the last message of their chat. An empty file is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalShareTest {

    @Test
    public void sharedTextIsForwardedToTheChosenChat() throws Exception {
        logIn();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "运单 KY4000123 已签收");

        Activity forward = Start.follow(share(send));
        CoreUi.settleUntil(() -> CoreUi.texts(forward).contains("李娜"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the picker's double-tap guard
        CoreUi.tap(forward.getWindow().getDecorView(), "李娜");
        assertTrue(CoreUi.settleUntil(() -> CoreUi.tapInDialogs("发送"))); // the forward dialog

        assertTrue(CoreUi.settleUntil(() -> "运单 KY4000123 已签收".equals(lastContent(10002L))));
    }

    @Test
    public void emptyFileIsRefused() throws Exception {
        logIn();
        File empty = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "空白.txt");
        assertTrue(empty.createNewFile() || empty.exists());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/csv").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(empty));

        Activity screen = share(send);
        assertTrue(CoreUi.settleUntil(screen::isFinishing));
        assertTrue(CoreUi.settleUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals("当前文件小于1B不支持转发！", ((android.widget.TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text)).getText().toString());
    }

    private static void logIn() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        ShadowKimSDK.sendFrom(10002L, ImSdkManager.INSTANCE.createTextMessage(10001L, 0, "在吗"));
    }

    /** Starts the activity that the system picks for the share intent (the manifest's filter). */
    private static Activity share(Intent send) {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(send, 0);
        assertEquals(1, found.size());
        assertEquals(ExternalSharingDataActivity.class.getName(), found.get(0).activityInfo.name);
        return Robolectric.buildActivity(ExternalSharingDataActivity.class, send).setup().get();
    }

    /** The content of the last message in the signed-in user's chat with the user. */
    private static String lastContent(long imUserId) {
        return ImSdkManager.INSTANCE.queryAllRecentConversation().stream().filter(c -> c.getSessionId() == imUserId)
                .map(c -> c.getContent()).findFirst().orElse(null);
    }
}
