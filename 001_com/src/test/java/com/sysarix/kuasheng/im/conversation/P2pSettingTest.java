package com.sysarix.kuasheng.im.conversation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysarix.kimlib.sdk.models.ConverConfigData;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * 1:1 chat settings: 张伟 (100001) has word from 李娜 and then from 王强; in his chat settings with
 * 李娜 he turns on 置顶聊天 and 消息免打扰; the IM holds both, and his Messages tab lists 李娜
 * above 王强 with the do-not-disturb mark on her row.
 */
@RunWith(RobolectricTestRunner.class)
public class P2pSettingTest {

    @Test
    public void pinAndMuteFromChatSettingsShowInTheList() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");

        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        ShadowKimSDK.sendFrom(10002L, ImSdkManager.INSTANCE.createTextMessage(10001L, 0, "合同看过了"));
        ShadowKimSDK.sendFrom(10003L, ImSdkManager.INSTANCE.createTextMessage(10001L, 0, "下午开会"));
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(home).containsAll(List.of("李娜", "王强"))));
        assertTrue(CoreUi.texts(home).indexOf("王强") < CoreUi.texts(home).indexOf("李娜"));

        RouterManager.INSTANCE.jumpP2pSetting(home, 10002L);
        CoreUi.settleUntil(P2pSettingTest::skipHomeRestarts);
        Activity settings = Start.follow(home);
        assertTrue(CoreUi.settleUntil(() -> settings.findViewById(R.id.sbMessageTop).isShown()));
        settings.findViewById(R.id.sbMessageTop).performClick();
        assertTrue(CoreUi.settleUntil(() -> settings.findViewById(R.id.sbMessageTop).isEnabled()));
        settings.findViewById(R.id.sbMessageTip).performClick();
        assertTrue(CoreUi.settleUntil(() -> settings.findViewById(R.id.sbMessageTip).isEnabled()));
        ConverConfigData config = ImSdkManager.INSTANCE.getConverConfigData(10002L, 0);
        assertTrue(config.isTopStatus() && config.getDisturbStatus() != 0);
        settings.finish();

        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(home).indexOf("李娜") < CoreUi.texts(home).indexOf("王强")
                && rowOf(home.getWindow().getDecorView(), "李娜").findViewById(R.id.iv_disturb).isShown()));
    }

    /** Drops the login's late restarts of home; true once another screen was started. */
    private static boolean skipHomeRestarts() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next != null && (next.getComponent() == null || next.getComponent().getClassName().endsWith(".HomeActivity"))) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return false;
        }
        return next != null;
    }

    /** The conversation row whose name is the given text. */
    private static View rowOf(View v, String name) {
        if (v.getId() == R.id.container && v instanceof ViewGroup) {
            TextView title = v.findViewById(R.id.tv_name);
            if (title != null && name.contentEquals(title.getText())) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) v).getChildAt(i), name);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}
