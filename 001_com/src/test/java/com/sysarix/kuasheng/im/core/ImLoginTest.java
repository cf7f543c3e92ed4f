package com.sysarix.kuasheng.im.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.provider.Settings;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM login that follows the app's login: 张伟 (100001) signs in with his password and the
 * app logs him into the IM stand-in as IM user 10001 with his IM token; another user's IM id
 * with his token is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ImLoginTest {

    @Test
    public void signingInLogsIntoImAndAWrongTokenIsRefused() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");

        CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));

        IImKitService im = PluginService.getService(IImKitService.class);
        im.logout();
        List<Boolean> results = new ArrayList<>();
        im.loginImSdk(10002L, "im-10001-5f2b9c", false, results::add);
        CoreUi.settleUntil(() -> !results.isEmpty());
        assertEquals(List.of(false), results);
    }
}
